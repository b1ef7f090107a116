package com.soldatro.application.player.utils;

import com.soldatro.application.player.utils.callback.OptionItemSelectionCallback;

/**
 * The options menu callback factory abstract class.
 */
public abstract class OptionsMenuCallbackFactory
{
	/**
	 * @return The option item selection callback instance.
	 */
	public abstract OptionItemSelectionCallback getInstance();
}
