/*
 * Fallback battery state for a charge that is not known; the HeartRateDeviceDTO constructor gives
 * it to each device until another level is set.
 */
package com.aldebex.soldatro.fitboard.core.bo.environment;

import com.aldebex.soldatro.fitboard.core.R;

public class UnkwonBatteryLevel extends BatteryLevel {

	/***/
	private static final long serialVersionUID = 1L;

	/**
	 * {@inheritDoc}
	 */
	public int getDarkResourceIconId() {
		return R.drawable.battery_level_unknown_dark_ico;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getResourceIconId() {
		return R.drawable.battery_level_unknown_ico;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getResourceLabelId() {
		return R.string.practicer_accessories_transmitter_battery_unknown_label;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getLevel() {
		// Level 0, below EMPTY; toString therefore prints "0" for a device whose battery level was
		// never set.
		return BatteryLevel.UNKNOWN;
	}

}
