// Stand-in for the absent chart-library core: a date and time value.
package com.talverex.teechart;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * A point in time, in milliseconds since 1970-01-01 UTC, read in the local time zone. Months are
 * 1 to 12; days of the week are 0 (Sunday) to 6 (Saturday).
 */
public class DateTime implements Cloneable {

	private final GregorianCalendar calendar = new GregorianCalendar();

	public DateTime(long millis) {
		calendar.setTimeInMillis(millis);
	}

	public DateTime(int year, int month, int day) {
		calendar.clear();
		calendar.set(year, month - 1, day);
	}

	public static DateTime getNow() {
		return new DateTime(System.currentTimeMillis());
	}

	public static int getDaysInMonth(int year, int month) {
		return new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	public long getTimeInMillis() {
		return calendar.getTimeInMillis();
	}

	/** The time as a chart value: milliseconds. */
	public double toDouble() {
		return calendar.getTimeInMillis();
	}

	/** Moves this date by months (negative to go back) and returns it. */
	public DateTime addMonths(int months) {
		calendar.add(Calendar.MONTH, months);
		return this;
	}

	public int getYear() {
		return calendar.get(Calendar.YEAR);
	}

	public int getMonth() {
		return calendar.get(Calendar.MONTH) + 1;
	}

	public int getDay() {
		return calendar.get(Calendar.DAY_OF_MONTH);
	}

	public int getDayOfWeek() {
		return calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
	}

	public int getHour() {
		return calendar.get(Calendar.HOUR_OF_DAY);
	}

	public int getMinute() {
		return calendar.get(Calendar.MINUTE);
	}

	public int getSecond() {
		return calendar.get(Calendar.SECOND);
	}

	public int getMillisecond() {
		return calendar.get(Calendar.MILLISECOND);
	}

	/** The date written with a SimpleDateFormat pattern; an empty pattern gives the default form. */
	public String toString(String pattern) {
		if (pattern == null || pattern.length() == 0) {
			return DateFormat.getDateInstance().format(calendar.getTime());
		}
		return new SimpleDateFormat(pattern).format(calendar.getTime());
	}

	@Override
	public Object clone() {
		return new DateTime(getTimeInMillis());
	}

	@Override
	public boolean equals(Object o) {
		return (o instanceof DateTime) && ((DateTime) o).getTimeInMillis() == getTimeInMillis();
	}

	@Override
	public int hashCode() {
		return Long.valueOf(getTimeInMillis()).hashCode();
	}
}
