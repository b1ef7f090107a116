package com.soldatro.core;

import java.util.Locale;

/***
 * The tool allows translating measurement indicators' reference 
 * into a definitive value set with respect to measurement context.
 * 
 *
 */
public class MeasurementIndicatorsLibrary extends AbstractResourcesLibrary {


	/**
	 * Name of the associated resource bundle containing the translations
	 * for the different measurement indicators.
	 */
	private static String RESOURCE_BUNDLE_FILE_NAME = "measurement_indicators_bundle";
	
	/**
	 * The bundle name is fixed, so every instance reads measurement_indicators_bundle.
	 */
	public MeasurementIndicatorsLibrary() {
		super(RESOURCE_BUNDLE_FILE_NAME);
	}

	/**
	 * Translate a measurement indicators reference. Indicators reference
	 * are contextualized and refers to value that might be defined
	 * differently according to the evaluated user, the didactic requirement
	 * or any other parameters related to the measurement context.
	 * 
	 * @param country Language to consider.
	 * @param reference Measurement indicator's reference to translate.
	 * @return Definitive value of the measurement indicator  
	 * with respect to the measure context.
	 * @throws IllegalArgumentException Thrown if one of the parameters
	 * is null. No null value is returned.
	 */
	@Override
	public String translate(Locale country, String reference) throws IllegalArgumentException {
		// Same checks as the superclass; the override only changes the error messages.
		if(country == null)
			throw new IllegalArgumentException("Language parameter must be defined !");
		if(reference == null)
			throw new IllegalArgumentException("Resource id parameter must be defined !");
		
		// The reference is used as the bundle key as it stands; a missing key raises
		// MissingResourceException.
		return getBundle(country).getString(reference);
	}
}
