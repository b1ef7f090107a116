package com.soldatro.application.player;

import android.os.Bundle;

/**
 * <b>Store exercises accessories section, opened from the store view</b>. It is built like the
 * training section; the store offers no accessories sections yet, so it shows its title only.
 */
public class StoreAccessoringViewActivity extends AbstractCustomerActivity {

	/**
	 * Initializes the action bar contents.
	 */
	private void initActionBar() {
		super.initActionBar(R.string.title_store_accessories);

		this.setActionBarBackground(R.color.action_bar_background_alpha);
		this.setTitleColor(this.getResources().getColor(R.color.title_color));
	}

	@Override
	public void finish() {
		super.finish();
		// Called after super.finish so that closing uses a fade instead of the default transition.
		this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The opening fade matches the one used in finish.
		this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

		// Gets the action bar
		this.initActionBar();
	}

}
