package com.soldatro.core;

import java.util.Locale;

/**
 * This tool enables to translate a goal (by its identifier) 
 * considering the specified language.
 * 
 *
 */
public class GoalsLibrary extends AbstractResourcesLibrary {

	/**
	 * Name of the associated resource bundle containing the translations
	 * for the different goals.
	 */
	private static String RESOURCE_BUNDLE_FILE_NAME = "goals_bundle";
	
	/**
	 * The bundle name is fixed, so every instance reads goals_bundle.
	 */
	public GoalsLibrary() {
		super(RESOURCE_BUNDLE_FILE_NAME);
	}

	/**
	 * Same checks as the superclass; only the error message differs for a null id.
	 */
	@Override
	public String translate(Locale country, String id) throws IllegalArgumentException {
		if(country == null)
			throw new IllegalArgumentException("Language parameter must be defined !");
		if(id == null)
			throw new IllegalArgumentException("Goal resource id parameter must be defined !");
		
		// An unknown id raises MissingResourceException from the bundle.
		return getBundle(country).getString(id);
	}
}
