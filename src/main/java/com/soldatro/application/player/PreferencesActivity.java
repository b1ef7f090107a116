/*
 * Preferences screen that clears every system UI visibility flag after the inherited creation.
 */
package com.soldatro.application.player;

import android.os.Bundle;

public class PreferencesActivity extends AbstractCustomerActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().getDecorView().setSystemUiVisibility(0);
	}

}
