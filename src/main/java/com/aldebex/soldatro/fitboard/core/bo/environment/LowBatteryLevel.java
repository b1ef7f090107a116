/*
 * Fixed battery state for a low charge, between empty and normal, pairing the low icons and label
 * with level LOW.
 */
package com.aldebex.soldatro.fitboard.core.bo.environment;

import com.aldebex.soldatro.fitboard.core.R;

public class LowBatteryLevel extends BatteryLevel {

	/***/
	private static final long serialVersionUID = 1L;

	/**
	 * {@inheritDoc}
	 */
	public int getDarkResourceIconId() {
		return R.drawable.battery_level_low_dark_ico;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getResourceIconId() {
		return R.drawable.battery_level_low_ico;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getResourceLabelId() {
		return R.string.practicer_accessories_transmitter_battery_low_label;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getLevel() {
		// Returns 2, read from the static field at each call; equals and toString on BatteryLevel
		// depend only on this value.
		return BatteryLevel.LOW;
	}

}
