package com.soldatro.core;

/**
 * The days of the week, from monday to sunday.
 */
public enum DayOfWeek {
	/**
	 * Constants run from MONDAY to SUNDAY, so ordinal() gives 0 for MONDAY and 6 for SUNDAY.
	 */
	MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY
}
