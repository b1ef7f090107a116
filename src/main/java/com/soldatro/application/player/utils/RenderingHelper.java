package com.soldatro.application.player.utils;

import com.soldatro.core.util.TimeConverter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The rendering helper give several methods to display values in conventional way.
 */
public class RenderingHelper
{
	/**
	 * Set the first character on uppercase position
	 * @param aValue - Str to set first letter
	 * @return The str with first letter in uppercase position
	 */
	public static String capitalizeFirstLetter(String aValue)
	{
		String lResult = aValue;

		// A null value throws NullPointerException; an empty string is returned unchanged.
		// Example: "monday" gives "Monday".
		if(aValue.length() != 0)
		{
			lResult = aValue.substring(0, 1).toUpperCase() + aValue.substring(1);
		}
		return lResult;
	}

	/**
	 * Returns a new formatter each call; SimpleDateFormat is not thread-safe, so callers should
	 * not share it across threads.
	 */
	public static SimpleDateFormat getDayFormatter(Locale aLocale)
	{
		// Create a new date formatter using as well day of month and month, and short day name.
		SimpleDateFormat lResult = new SimpleDateFormat("EEE MMM d", aLocale);
		// Only the language is compared, so every French locale, such as fr_CA, gets the
		// day-before-month pattern.
		if(aLocale.getLanguage().equals(Locale.FRENCH.getLanguage()))
		{
			// French order: day of month before month.
			lResult = new SimpleDateFormat("EEE d MMM", aLocale);
		}
		return lResult;
	}

	/**
	 * Get the day format for the given locale; the optional date does not change the returned format.
	 * @param aLocale - the locale
	 * @param aDate - the given date
	 * @return The day format for the given locale.
	 */
	public static SimpleDateFormat getDayFormatter(Locale aLocale, Date aDate)
	{
		// The past-date branch below builds calendars but never changes this result.
		SimpleDateFormat lResult = RenderingHelper.getDayFormatter(aLocale);
		if(aDate != null)
		{
			// Check if given date is before now
			Date lTodayDate = TimeConverter.getNow();
			if(aDate.compareTo(lTodayDate) < 0)
			{
				Calendar lTodayCalendar = Calendar.getInstance();
				lTodayCalendar.setTime(lTodayDate);
				Calendar lDateCalendar = Calendar.getInstance();
				lDateCalendar.setTime(aDate);
			}
		}
		return lResult;
	}

	/**
	 * aDuration is not used; only the locale selects the pattern, e.g. "Monday Mar 4" or "lundi 4
	 * mars".
	 */
	public static SimpleDateFormat getLongDayFormatter(Locale aLocale, Date aDuration)
	{
		// Create a new date formatter using as well day of month and month, and full day name.
		SimpleDateFormat lResult = new SimpleDateFormat("EEEE MMM d", aLocale);
		if(aLocale.getLanguage().equals(Locale.FRENCH.getLanguage()))
		{
			// French order: day of month before month.
			lResult = new SimpleDateFormat("EEEE d MMM", aLocale);
		}
		return lResult;
	}

}
