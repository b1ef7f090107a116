package com.aldebex.soldatro.fitboard.core.bo.environment;

import java.io.Serializable;

/**
 * Base of the battery level types; every concrete subclass fixes one of the level codes below, and
 * equality and text form rely only on that code.
 */
public abstract class BatteryLevel implements Serializable {

	/***/
	private static final long serialVersionUID = 1L;

	/**
	 * Level codes rank from UNKNOWN 0 up to FULL 4; they are public and not final, so reassigning
	 * one changes what every subclass reports.
	 */
	public static int FULL = 4;

	public static int LOW = 2;

	public static int EMPTY = 1;

	public static int UNKNOWN = 0;

	public static int NORMAL = 3;

	private int level;

	/**
	 * Retrieves the dark battery image contained in a resource.
	 * @return the resource identifier of the dark battery image.
	 */
	public abstract int getDarkResourceIconId();

	/**
	 * Retrieves the message description of the battery content.
	 * @return the resource identifier of the battery level description.
	 */
	public abstract int getResourceLabelId();

	/**
	 * Retrieves the battery image contained in a resource.
	 * @return the resource identifier of the battery image.
	 */
	public abstract int getResourceIconId();

	/**
	 * Retrieves the abstract level.
	 * @return the absolute level in an abstraction context.
	 */
	public abstract int getLevel();

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(Object object) {
		if (object == this) {
			return true;
		} else if (object instanceof BatteryLevel) {
			// Two instances of the same subclass are equal because they share one code; hashCode
			// is not overridden to match.
			return ((BatteryLevel) object).getLevel() == getLevel();
		} else {
			return false;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		// The numeric code alone, so a full level prints as "4".
		return Integer.toString(getLevel());
	}

}
