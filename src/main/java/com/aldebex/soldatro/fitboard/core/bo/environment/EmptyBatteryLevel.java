/*
 * Fixed battery state for an empty charge: it supplies the empty icon, dark icon and label
 * resources, and reports level EMPTY, which BatteryLevel.equals and toString work from.
 */
package com.aldebex.soldatro.fitboard.core.bo.environment;

import com.aldebex.soldatro.fitboard.core.R;

public class EmptyBatteryLevel extends BatteryLevel {

	/***/
	private static final long serialVersionUID = 1L;

	/**
	 * {@inheritDoc}
	 */
	public int getDarkResourceIconId() {
		return R.drawable.battery_level_empty_dark_ico;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getLevel() {
		// Equality goes by level alone, so any BatteryLevel reporting 1 equals this one, and
		// toString yields "1".
		return BatteryLevel.EMPTY;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getResourceIconId() {
		return R.drawable.battery_level_empty_ico;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getResourceLabelId() {
		return R.string.practicer_accessories_transmitter_battery_empty_label;
	}

}
