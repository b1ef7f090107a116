/*
 * An Android activity whose onCreate only calls the platform implementation; it sets no layout and
 * keeps no state.
 */
package com.aldebex.soldatro.core;

import android.app.Activity;
import android.os.Bundle;

public class PublishProcessStatusActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
