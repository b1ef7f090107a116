package com.soldatro.core;

import java.util.Locale;

/***
 * The tool allows translating tasks' codes into
 * natural language according to a specific language.
 *
 */
public class TasksLibrary extends AbstractResourcesLibrary {

	
	/**
	 * Name of the associated resource bundle containing the translations
	 * for the tasks.
	 */
	private static String RESOURCE_BUNDLE_FILE_NAME = "tasks_bundle";
	
	/**
	 * The bundle name is fixed, so every instance reads tasks_bundle.
	 */
	public TasksLibrary() {
		super(RESOURCE_BUNDLE_FILE_NAME);
	}

	/**
	 * Translate a task code into specified language.
	 * 
	 * @param country Language to use. Null value is not expected.
	 * @param code Task code to translate. Null value is not expected.
	 * @return Translated task. No null value is expected.
	 * @throws IllegalArgumentException Thrown if one of the parameter
	 * is null.
	 */
	public String translate(Locale country, com.soldatro.core.domain.model.TranslatingCode code) throws IllegalArgumentException {
		// A null code is rejected before the bundle lookup.
		if(country == null)
			throw new IllegalArgumentException("Language parameter must be defined !");
		if(code == null)
			throw new IllegalArgumentException("Code parameter must be defined !");
		
		// A missing key raises MissingResourceException.
		return getBundle(country).getString(code.getResourceNameCode());
	}
}
