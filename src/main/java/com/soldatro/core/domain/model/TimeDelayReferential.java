package com.soldatro.core.domain.model;

/**
 * Our Time delay referential
 * 
 *  <procedure>
 *  	Contains the different values usually used 
 *  	for the implementation of time in the model
 *  </procedure>
 *
 */
public interface TimeDelayReferential 
{
	/**
	 * A month is taken as four weeks: 60 * 24 * 7 * 4 = 40320 minutes, not a calendar month.
	 */
	public static long ONE_MONTH_DELAY_INMINUTES = 60 * 24 * 7 * 4;
	/**
	 * 60 * 24 * 10 = 14400 minutes.
	 */
	public static long TEN_DAYS_DELAY_INMINUTES = 60 * 24 * 10;
	public static long ONE_WEEK_DELAY_INMINUTES = 60 * 24 * 7;
	public static long ONE_DAY_DELAY_INMINUTES = 60 * 24;
}
