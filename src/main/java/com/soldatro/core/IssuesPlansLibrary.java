package com.soldatro.core;

import java.text.MessageFormat;
import java.util.Locale;

/**
 * This tool enables to get textual information related to 
 * issues plans. These information
 * are translated considering the specified language and can be formatted
 * to provide concrete recommendations in UI. 
 *
 */
public class IssuesPlansLibrary extends AbstractResourcesLibrary {

	
	/**
	 * Name of the associated resource bundle containing the translations
	 * for the issues plans.
	 */
	private static String RESOURCE_BUNDLE_FILE_NAME = "issuesplans_bundle";
	
	/**
	 * The bundle name is fixed, so every instance reads issuesplans_bundle.
	 */
	public IssuesPlansLibrary() {
		super(RESOURCE_BUNDLE_FILE_NAME);
	}

	/**
	 * Translate some specified text considering specified locale.
	 * 
	 * @param country Language to use. Null value is not expected.
	 * @param code Text to translate. Null value is not expected.
	 * @return Translated information. No null value is returned.
	 * @throws IllegalArgumentException Thrown if one of the 
	 * parameters is null.
	 */
	public String translate(Locale country, com.soldatro.core.domain.model.TranslatingCode code) throws IllegalArgumentException {
		// Java picks this overload only when no format arguments are passed; with one or more it
		// picks the varargs one.
		if(country == null)
			throw new IllegalArgumentException("Language parameter must be defined !");
		if(code == null)
			throw new IllegalArgumentException("Code parameter must be defined !");
		
		return getBundle(country).getString(code.getResourceNameCode());
	}
 
	/**
	 * Translate some specified pattern considering specified locale.
	 * A pattern is a text (considering a specified locale) to translate and 
	 * which contains some formatting variables. These variables 
	 * will be replaced by the parameter's value
	 * before to return the information.
	 * 
	 * @param country Language to use. Null value is not expected.
	 * @param code Text to translate. Null value is not expected.
	 * @param args values of the format variables.
	 * @return Translated information. No null value is returned.
	 * @throws IllegalArgumentException Thrown if one of the 
	 * parameters is null.
	 */
	public String translate(Locale country, com.soldatro.core.domain.model.TranslatingCode code, Object... args) throws IllegalArgumentException {	
		// No null checks here: a null code throws NullPointerException, and a null locale falls
		// back to the platform default. Args is null only when an explicit null array is passed,
		// and only then is the check-first overload used. With {0} filled by 5, "Do {0} reps"
		// gives "Do 5 reps".
		return (args != null ?
			new MessageFormat(getBundle(country).getString(code.getResourceNameCode()),
					country != null ? country : Locale.getDefault()).format(args)
		:
			translate(country, code)
		);
	}
}
