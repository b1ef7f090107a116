package com.soldatro.core.util;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Class permit to convert time format between different scenario
 * 
 */
public class TimeConverter {

	/**
	 * Single point giving the current date and time.
	 * 
	 * @return the current {@link Date}
	 */
	public static Date getNow() {
		return new Date();
	}

	/**
	 * Gives the same day at midnight (00:00:00.000) in the default time zone.
	 * 
	 * @param date
	 *            : {@link Date}
	 * @return the date truncated to the start of its day
	 */
	public static Date toMidnight(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	/**
	 * Convert a duration minutes long into a duration seconds long
	 * 
	 * @param minutes
	 *            : {@link Number}
	 * @return seconds {@link Number}
	 */
	public static int convertMinutesToSeconds(double minutes) {
		// Minutes are stored as m.ss, with the two digits after the point being seconds rather
		// than a fraction of a minute; 2.30 means 2 min 30 s and gives 150.
		int result = 0;

		Long minuteValue = TimeUnit.MINUTES.toMinutes(Double.valueOf(minutes).longValue());
		if (minuteValue >= 1) {
			Long secondsValue = minuteValue * 60;
			// Rounding to two decimals and again after scaling to whole seconds stops 2.30 - 2
			// turning into 29 after intValue truncation.
			Double remainder = round(minutes - minuteValue, 2);
			remainder = round(remainder * 100, 0);
			result = secondsValue.intValue() + remainder.intValue();
		} else {
			// Below one minute the whole value is seconds / 100, so 0.45 gives 45.
			minutes = minutes * 100;
			result = Double.valueOf(round(minutes, 0)).intValue();
		}
		return result;
	}

	/**
	 * Convert the duration in seconds to a duration in minutes
	 * 
	 * @param seconds
	 *            : {@link Number}
	 * @return minutes
	 */
	public static double convertSecondsToMinutes(long seconds) {
		double result = 0;
		// toMinutes truncates, so 150 seconds gives 2.0 and the leftover 30 seconds goes after the
		// point: 2.30.
		double minuteValue = TimeUnit.SECONDS.toMinutes(seconds);

		if (minuteValue >= 1) {
			minuteValue = round(minuteValue, 0);
			Double secondeMax = 60 * minuteValue;
			Double remainder = seconds - secondeMax;
			remainder = remainder / 100;
			result = round(minuteValue + remainder, 2);
		} else {
			// Under a minute the seconds alone are scaled, so 45 gives 0.45.
			result = seconds / 100.0;
			result = round(result, 2);
		}
		return result;
	}

	/**
	 * Format the value minutes/seconds to a format minutes:seconds or
	 * hours:minutes:seconds
	 * 
	 * @param duration
	 *            {@link Number} the value chronometer in milli seconds
	 * @return the format string
	 */
	public static String formatChronometerDuration(Long duration) throws IllegalArgumentException {

		if (duration == null) {
			throw new IllegalArgumentException("The duration to format must be defined !");
		}
		// Integer division drops the milliseconds before conversion; 90500 ms is treated as 90 s,
		// shown as 1.30.
		Double minutes = convertSecondsToMinutes(duration / 1000);
		String result = null;
		// The m.ss value is compared with 60 whole minutes to decide whether an hours field is
		// needed.
		if (minutes >= 60) {
			MessageFormat sdf = new MessageFormat("{0,number,00}:{1,number,00}:{2,number,00}");
			// We calculate hours and minutes
			Double hours = minutes / 60;
			hours = Math.floor(hours);
			// Subtracts the full hours from the milliseconds and keeps the remaining whole
			// seconds; 3,930,000 ms with 1 hour leaves 330 s.
			long restedMinutes = (duration - (60L * hours.intValue() * 60L * 1000L)) / 1000L;

			// Create object to parse
			Double secondsR = convertSecondsToMinutes(restedMinutes);
			Double minutesR = secondsR.intValue() + 0.0;
			Double hoursR = hours.intValue() + 0.0;
			// The fraction of the m.ss value times 100 is the seconds part; 5.30 gives 30.
			secondsR = secondsR - minutesR;
			secondsR = secondsR * 100;
			secondsR = round(secondsR, 0);

			Object[] objects = new Object[3];
			objects[0] = hoursR.intValue();
			objects[1] = minutesR.intValue();
			objects[2] = secondsR.intValue();
			result = sdf.format(objects);
		} else {
			MessageFormat sdf = new MessageFormat("{0,number,00}:{1,number,00}");
			Double minutesR = minutes.intValue() + 0.0;

			Double secondsR = minutes - minutesR;
			double seconds = (secondsR * 100);
			secondsR = round(seconds, 0);

			Object[] objects = new Object[2];
			objects[0] = minutesR.intValue();
			objects[1] = secondsR.intValue();
			result = sdf.format(objects);
		}

		return result;
	}
	
	/**
	 * Get a {@link DateFormat} to open and save column in format {DATE} in a
	 * database
	 * 
	 * @return {@link SimpleDateFormat}
	 */
	public static DateFormat getDateColumnFormatter() {
		// Uses the English locale so that day and month names parse the same on every device
		// locale; the zone is fixed to GMT so stored values do not shift with the device zone.
		DateFormat format = new SimpleDateFormat("EEE MMM dd HH:mm:ss a zzz yyyy", Locale.ENGLISH);
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		return format;
	}

	/**
	 * Return the valeur round whit the decimal number define in the parameter
	 * 
	 * @param value
	 *            : {@link Number}
	 * @param precision
	 *            : {@link Number}
	 * @return the round value
	 */
	public static double round(double value, int precision) {
		// The scale is computed before the negative check, but the result is never used when
		// precision is negative because the method throws first.
		long scale = (long) Math.pow(10, precision);
		if (precision < 0) {
			throw new IllegalArgumentException();
		}

		// Half-up rounding to precision decimals; round(2.345, 2) gives 2.35 when the product
		// rounds as expected.
		return (double) Math.round(value * scale) / scale;
	}
}
