package com.soldatro.core.widget;

import android.app.Activity;
import android.view.View;

/**
 *  Activity handling OnClick callbacks
 */
public abstract  class DialogActivity extends Activity implements View.OnClickListener {

}
