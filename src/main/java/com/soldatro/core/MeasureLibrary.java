package com.soldatro.core;

import java.util.Locale;

/**
 * This tool enables to translate a measure context (according to 
 * some identifier) considering the specified language.
 *
 */
public class MeasureLibrary extends AbstractResourcesLibrary {

	
	/**
	 * Name of the associated resource bundle containing the translations
	 * for the measures.
	 */
	private static String RESOURCE_BUNDLE_FILE_NAME = "measures_bundle";
	
	/**
	 * The bundle name is fixed, so every instance reads measures_bundle.
	 */
	public MeasureLibrary() {
		super(RESOURCE_BUNDLE_FILE_NAME);
	}

	
	/***
	 * Translate a specified measure model into natural language.
	 * 
	 * @param country Used locale.
	 * @param code Model to translate.
	 * @return Translated measure model.
	 */
	public String translate(Locale country, TranslatingCode code) throws IllegalArgumentException {
		// TranslatingCode is resolved within this package, not the domain model type used by other
		// libraries.
		if(country == null)
			throw new IllegalArgumentException("Language parameter must be defined !");
		if(code == null)
			throw new IllegalArgumentException("Code parameter must be defined !");
		
		// A missing key raises MissingResourceException.
		return getBundle(country).getString(code.getResourceNameCode());
	}	
}
