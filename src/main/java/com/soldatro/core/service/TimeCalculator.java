package com.soldatro.core.service;

/**
 * @overview
 * 
 *           Time conversion utility methods, from minute unit to second unit and vice versa.
 * 
 */
public class TimeCalculator {

	/**
	 * Converts a time duration specified in minutes to that same duration but expressed in seconds.
	 * <p>
	 * When the minutes value rounds to at least one minute, the result is the number of seconds in the given minutes
	 * (minutes x 60, truncated).
	 * <p>
	 * Otherwise, the conversion is computed as follows: seconds = 100 x minutes, rounded. For instance, the conversion
	 * of a time duration of 0.30 minutes yields 30 seconds.
	 * 
	 * @param minutes
	 * @return
	 */
	public static int convertMinutesToSeconds(double minutes) {
		int resultSeconds = 0;

		// the minutes argument rounded to the nearest integer
		Double min = round(minutes, 0);
		int minInt = min.intValue();

		// Reached from 0.5 minutes up, since round takes halves up; the sum below equals minutes *
		// 60 truncated, so 1.5 gives 90 and 0.6 gives 36.
		if (minInt > 0) {
			int secondsInt = minInt * 60;

			Double seconds = minutes * 60; // the number of seconds in minutes

			int remainingSeconds = seconds.intValue() - secondsInt;

			resultSeconds = secondsInt + remainingSeconds;
		} else {
			// Under 0.5 minutes the fraction is read as seconds: 0.30 gives 30.
			Double seconds = round(100 * minutes, 0);

			resultSeconds = seconds.intValue();
		}

		return resultSeconds;
	}

	/**
	 * Convert a time duration specified in seconds to the minutes unit, where the conversion is computed as follows:
	 * minutes = seconds / 60.
	 * <p>
	 * Time durations less than one minute are converted as follows: minutes = seconds / 100.
	 * 
	 * @param seconds
	 * @return
	 */
	public static double convertSecondsToMinutes(long seconds) {
		double result;

		// the duration in minutes
		double durationInMinutes = seconds / 60d;
		if (durationInMinutes >= 1) {
			// i.e. at least one minute
			result = round(durationInMinutes, 2);
		} else {
			// Under one minute, seconds become hundredths: 45 gives 0.45, which converts back to
			// 45.
			result = seconds / 100d;

			result = round(result, 2);
		}

		return result;
	}

	/**
	 * Round a double to a certain number of decimal places.
	 * 
	 * @param value
	 *            the value to be rounded
	 * @param places
	 *            the precision of the result value (i.e. the number of decimal places)
	 * @return
	 */
	public static double round(double value, int places) {
		if (places < 0) throw new IllegalArgumentException();

		// Example: 1.2345 at 2 places scales to 123.45, rounds to 123 and returns 1.23; halves
		// round up.
		long factor = (long) Math.pow(10, places);
		value = value * factor;
		long tmp = Math.round(value);
		return (double) tmp / factor;
	}
}
