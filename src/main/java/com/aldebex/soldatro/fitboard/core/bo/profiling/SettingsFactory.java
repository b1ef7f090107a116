/*
 * Builds and completes settings tables keyed by the string constants assigned in the static block.
 * The public getDefaultSettings rejects a null role, then passes coach and practicer roles to
 * private overloads. Each overload fills two boolean flags and two locale-based measure units from
 * DefaultMeasureReferential. checkCompletedSettings tops up only the two booleans.
 */
package com.aldebex.soldatro.fitboard.core.bo.profiling;

import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.DefaultMeasureReferential;

import java.util.Hashtable;
import java.util.Locale;

public class SettingsFactory {
	/**
	 * Keys into the settings tables, each assigned once in the static block below.
	 */
	public static String IS_DANGEROUS_BMI_STATUS_MUST_BE_REMIND;
	public static String IS_USERACCOUNT_WITH_ABONMENT;
	public static String PRACTICER_BOOKED_SESSION_IN_CALENDAR;
	
	public static String WEIGHT_MEASURE_UNIT;
	public static String HEIGHT_MEASURE_UNIT;
		
	static {
		PRACTICER_BOOKED_SESSION_IN_CALENDAR = "practicer.bookedsession.incalendar";
		IS_USERACCOUNT_WITH_ABONMENT = "account.withabonment";
		
		IS_DANGEROUS_BMI_STATUS_MUST_BE_REMIND = "bmi.dangerousstatus.remind";
		
		WEIGHT_MEASURE_UNIT = "weight.unit";
		HEIGHT_MEASURE_UNIT = "height.unit";
	}
	
	public SettingsFactory() {
		super();
	}

	/**
	 * Coach defaults: account flag false, booked-session flag true, weight and height units from
	 * the locale. Hashtable rejects null values, so a null unit would throw NullPointerException
	 * here.
	 */
	private Hashtable<String, Object> getDefaultSettings(CoachDTO role, Locale locale) throws IllegalArgumentException {
		Hashtable<String, Object> result = null;

		if(role == null) {
			throw new IllegalArgumentException("The role parameter mus te be defined !");
		}

		result = new Hashtable<String, Object>();
		result.put(IS_USERACCOUNT_WITH_ABONMENT, Boolean.FALSE);
		result.put(PRACTICER_BOOKED_SESSION_IN_CALENDAR, Boolean.TRUE);
		
		result.put(WEIGHT_MEASURE_UNIT, DefaultMeasureReferential.getWeightDefaultUnit(locale));
		result.put(HEIGHT_MEASURE_UNIT, DefaultMeasureReferential.getHeightDefaultUnit(locale));
		
		return result;
	}
	/**
	 * Fills exactly the entries the coach overload fills, with the same values.
	 */
	private Hashtable<String, Object> getDefaultSettings(PracticerDTO role, Locale locale)  throws IllegalArgumentException {
		Hashtable<String, Object> result = null;
		
		if(role == null) {
			throw new IllegalArgumentException("The role parameter mus te be defined !");
		}

		result = new Hashtable<String, Object>();
		result.put(IS_USERACCOUNT_WITH_ABONMENT, Boolean.FALSE);
		result.put(PRACTICER_BOOKED_SESSION_IN_CALENDAR, Boolean.TRUE);
		
		result.put(WEIGHT_MEASURE_UNIT, DefaultMeasureReferential.getWeightDefaultUnit(locale));
		result.put(HEIGHT_MEASURE_UNIT, DefaultMeasureReferential.getHeightDefaultUnit(locale));

		return result;
	}
	
	/**
	 * Null settings are ignored. Only the two boolean keys are filled, and only when absent, so
	 * existing values and the unit entries stay as they are.
	 */
	public void checkCompletedSettings(Hashtable<String, Object> settings) {
		if((settings != null)) {
			if(settings.get(IS_USERACCOUNT_WITH_ABONMENT) == null) {
				settings.put(IS_USERACCOUNT_WITH_ABONMENT, Boolean.FALSE);
			}
			if(settings.get(PRACTICER_BOOKED_SESSION_IN_CALENDAR) == null) {
				// Par défaut, un utilisateur verra ses séances réservées
				settings.put(PRACTICER_BOOKED_SESSION_IN_CALENDAR, Boolean.TRUE);
			}
		}
	}

	public Hashtable<String, Object> getDefaultSettings(RoleDTO role, Locale locale)  throws IllegalArgumentException {
		Hashtable<String, Object> result = null;
		
		if(role == null) {
			throw new IllegalArgumentException("The role parameter mus te be defined !");
		}
		
		// This empty table is returned for a role that is neither coach nor practicer, such as a
		// bare RoleDTO; for those two subtypes the overload's table replaces it.
		result = new Hashtable<String, Object>();
		if(role instanceof CoachDTO) {
			result = getDefaultSettings((CoachDTO)role, locale);
		}
		if(role instanceof PracticerDTO) {
			result = getDefaultSettings((PracticerDTO)role, locale);
		}

		return result;
	}
}
