/*
 * Fixed battery state for a full charge, the highest of the shown levels: it supplies the full
 * icon, dark icon and label resources.
 */
package com.aldebex.soldatro.fitboard.core.bo.environment;

import com.aldebex.soldatro.fitboard.core.R;

public class FullBatteryLevel extends BatteryLevel {

	/***/
	private static final long serialVersionUID = 1L;

	/**
	 * {@inheritDoc}
	 */
	public int getDarkResourceIconId() {
		return R.drawable.battery_level_full_dark_ico;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getResourceIconId() {
		return R.drawable.battery_level_full_ico;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getResourceLabelId() {
		return R.string.practicer_accessories_transmitter_battery_full_label;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getLevel() {
		// Level 4; BatteryLevel.equals compares only this number, so two FullBatteryLevel
		// instances are equal and toString prints "4".
		return BatteryLevel.FULL;
	}

}
