package com.soldatro.core.service;

import java.util.Calendar;
import java.util.Date;

/**
 * A utility class to evaluate the age in full years of a person, given their date of birth.
 * 
 */
public class AgeCalculator {

	/**
	 * Return the age in full years of a person, given their date of birth.
	 * 
	 * @pre dateOfBirth != null
	 * 
	 * @param dateOfBirth
	 *            : The date of birth of the person.
	 * @return the age in years
	 * @throws IllegalArgumentException
	 *             if dateOfBirth is null
	 */
	public static int getAge(Date dateOfBirth) throws IllegalArgumentException {
		if (dateOfBirth == null) {
			throw new IllegalArgumentException("The age measure parameter must be defined !");
		}			
			
		// Both calendars use the default time zone, so near a birthday the result depends on the
		// JVM's zone.
		Calendar dateOfBirthCal = Calendar.getInstance();
		dateOfBirthCal.setTimeInMillis(dateOfBirth.getTime());
		Calendar today = Calendar.getInstance();

		// Example: birth month 6 day 15, evaluated in month 6 on day 14, gives the year difference
		// minus one; on day 15 it is kept.
		int age = today.get(Calendar.YEAR) - dateOfBirthCal.get(Calendar.YEAR);
		int currentMonth = today.get(Calendar.MONTH);
		int currentDayOfMonth = today.get(Calendar.DAY_OF_MONTH);

		// A date of birth in the future yields a negative age.
		if (currentMonth < dateOfBirthCal.get(Calendar.MONTH)) {
			age--;
		} else if (currentMonth <= dateOfBirthCal.get(Calendar.MONTH) && currentDayOfMonth < dateOfBirthCal.get(Calendar.DAY_OF_MONTH)) {
			age--;
		}
		return age;
	}
}
