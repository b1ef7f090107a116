package com.soldatro.core;

import com.soldatro.core.domain.model.monitoring.measure.MeasureTheme;

import java.util.Locale;

/**
 * This tool enables to translate a measure theme into natural 
 * language considering a specified language.
 *
 *
 */
public class MeasureThemeLibrary extends AbstractResourcesLibrary {

	/**
	 * Name of the associated resource bundle containing the translations
	 * for the measure themes.
	 */
	private static String RESOURCE_BUNDLE_FILE_NAME = "measure_themes_bundle";
	
	/**
	 * The bundle name is fixed, so every instance reads measure_themes_bundle.
	 */
	public MeasureThemeLibrary() {
		super(RESOURCE_BUNDLE_FILE_NAME);
	}
	
	/**
	 * Translate a measure theme according to a specified locale.
	 * 
	 * @param country Locale used for translation.
	 * No null value is expected.
	 * @param code Code of the theme.
	 * No null value is expected. 
	 * @return The translated requested theme.
	 * No null value is returned.
	 * @throws IllegalArgumentException Thrown if one of the parameters
	 * is null.
	 */
	private MeasureTheme getTranslatedTheme(Locale country, TranslatingCode code) throws IllegalArgumentException {
		// The public getters pass a constant code, so only the locale check can fail from outside.
		if(country == null)
			throw new IllegalArgumentException("Language parameter must be defined !");
		if(code == null)
			throw new IllegalArgumentException("Code parameter must be defined !");
		
		// Only the label is set on the theme; any other field keeps what MeasureTheme's
		// constructor gives it.
		MeasureTheme mt = new MeasureTheme();
		// A missing key raises MissingResourceException, which is not turned into
		// IllegalArgumentException.
		mt.setLabel(getBundle(country).getString(code.getResourceNameCode()));
		return mt;
	}
	
	
	
	/**
	 * Get translated balance theme according to a specified locale.
	 *  
	 * @param country Locale used for translation.
	 * @return Translated theme (balance).
	 */
	public MeasureTheme getBalanceTheme(Locale country) throws IllegalArgumentException {
		// Each getter builds a new MeasureTheme, so returned objects are never shared.
		return getTranslatedTheme(country, TranslatingCode.MEASURE_THEME_BALANCE);
	}
	
	
	/**
	 * Get translated endurance theme according to a specified locale.
	 *  
	 * @param country Locale used for translation.
	 * @return Translated theme (endurance).
	 */
	public MeasureTheme getEnduranceTheme(Locale country) throws IllegalArgumentException {
		return getTranslatedTheme(country, TranslatingCode.MEASURE_THEME_ENDURANCE);
	}
	

	/**
	 * Get translated flexibility theme according to a specified locale.
	 *  
	 * @param country Locale used for translation.
	 * @return Translated theme (flexibility).
	 */
	public MeasureTheme getFlexibilityTheme(Locale country) throws IllegalArgumentException {
		return getTranslatedTheme(country, TranslatingCode.MEASURE_THEME_FLEXIBILITY);
	}
	
	

	/**
	 * Get translated hr theme according to a specified locale.
	 *  
	 * @param country Locale used for translation.
	 * @return Translated theme (hr).
	 */
	public MeasureTheme getHeartRateMonitoringTheme(Locale country) throws IllegalArgumentException {
		// Uses the label code for heart rate, unlike the endurance and strength codes, whose names
		// lack the suffix.
		return getTranslatedTheme(country, TranslatingCode.MEASURE_THEME_HR_LABEL);
	}

	
	

	/**
	 * Get translated height theme according to a specified locale.
	 *  
	 * @param country Locale used for translation.
	 * @return Translated theme (height).
	 */
	public MeasureTheme getHeightMonitoringTheme(Locale country) throws IllegalArgumentException {
		return getTranslatedTheme(country, TranslatingCode.MEASURE_THEME_HEIGHT_LABEL);
	}
	
	
	

	/**
	 * Get translated strength theme according to a specified locale.
	 *  
	 * @param country Locale used for translation.
	 * @return Translated theme (strength).
	 */
	public MeasureTheme getStrengthTheme(Locale country) throws IllegalArgumentException {
		return getTranslatedTheme(country, TranslatingCode.MEASURE_THEME_STRENGTH);
	}
	

	/**
	 * Get translated walk velocity theme according to a specified locale.
	 *  
	 * @param country Locale used for translation.
	 * @return Translated theme (walk velocity).
	 */
	public MeasureTheme getWalkVelocityTheme(Locale country) throws IllegalArgumentException {
		return getTranslatedTheme(country, TranslatingCode.MEASURE_THEME_VELOCITY_WALK);
	}
	
	
	

	/**
	 * Get translated weight theme according to a specified locale.
	 *  
	 * @param country Locale used for translation.
	 * @return Translated theme (weight).
	 */
	public MeasureTheme getWeightMonitoringTheme(Locale country) throws IllegalArgumentException {
		return getTranslatedTheme(country, TranslatingCode.MEASURE_THEME_WEIGHT_LABEL);
	}
	
	
	
	
}
