package com.soldatro.application.player.utils.callback;

import android.view.MenuItem;

/**
 * Call back interface for option item selection interaction.
 */
public interface OptionItemSelectionCallback {
	/**
	 * Returns true when the item selection was handled.
	 */
	public boolean onOptionsItemSelected(MenuItem item);
}
