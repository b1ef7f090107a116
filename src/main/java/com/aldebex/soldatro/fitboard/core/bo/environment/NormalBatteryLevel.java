/*
 * Fixed battery state for a normal charge, one step below full, mapping to the normal icons and
 * label and to level NORMAL.
 */
package com.aldebex.soldatro.fitboard.core.bo.environment;

import com.aldebex.soldatro.fitboard.core.R;

public class NormalBatteryLevel extends BatteryLevel {

	/***/
	private static final long serialVersionUID = 1L;

	/**
	 * {@inheritDoc}
	 */
	public int getDarkResourceIconId() {
		return R.drawable.battery_level_normal_dark_ico;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getResourceIconId() {
		return R.drawable.battery_level_normal_ico;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getResourceLabelId() {
		return R.string.practicer_accessories_transmitter_battery_normal_label;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getLevel() {
		// Level 3; since equality compares levels, a NormalBatteryLevel equals any other
		// BatteryLevel whose getLevel also returns 3.
		return BatteryLevel.NORMAL;
	}

}
