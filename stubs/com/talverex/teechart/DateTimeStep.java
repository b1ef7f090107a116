// Stand-in for the absent chart-library core: the table of date-time axis steps.
package com.talverex.teechart;

/**
 * The standard date-time increments, in milliseconds, in ascending order.
 */
public final class DateTimeStep {

	private static final double SECOND = 1000;
	private static final double MINUTE = 60 * SECOND;
	private static final double HOUR = 60 * MINUTE;
	private static final double DAY = 24 * HOUR;

	/** 1 ms; 1, 5, 10, 15, 30 s; 1, 5, 10, 15, 30 min; 1, 2, 6, 12 h; 1, 2, 3 days; 1 week;
	 *  half a month; 1, 2, 3, 4, 6 months; 1 year. */
	static final double[] STEPS = { 1, SECOND, 5 * SECOND, 10 * SECOND, 15 * SECOND, 30 * SECOND,
			MINUTE, 5 * MINUTE, 10 * MINUTE, 15 * MINUTE, 30 * MINUTE, HOUR, 2 * HOUR, 6 * HOUR,
			12 * HOUR, DAY, 2 * DAY, 3 * DAY, 7 * DAY, 15 * DAY, 30 * DAY, 60 * DAY, 91 * DAY,
			122 * DAY, 182 * DAY, 365 * DAY };

	private DateTimeStep() {
	}

	/** The step at an index of the table. */
	public static double get(int index) {
		return STEPS[index];
	}

	/** The index of the table step nearest to the given increment. */
	public static int find(double increment) {
		int result = 0;
		for (int t = 1; t < STEPS.length; t++) {
			if (Math.abs(STEPS[t] - increment) < Math.abs(STEPS[result] - increment)) {
				result = t;
			}
		}
		return result;
	}
}
