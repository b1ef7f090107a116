package com.soldatro.core;

import java.text.MessageFormat;
import java.util.Locale;

/**
 * This tool allows to get translated individual labels from a
 * specified template. This template is related to the exercise presentation
 * elements.
 * 
 *
 */
public class TemplatesLibrary extends AbstractResourcesLibrary {

	
	/**
	 * Name of the associated resource bundle containing the translations
	 * for the templates.
	 */
	private static String RESOURCE_BUNDLE_FILE_NAME = "templates_bundle";
	
	/**
	 * The bundle name is fixed, so every instance reads templates_bundle.
	 */
	public TemplatesLibrary() {
		super(RESOURCE_BUNDLE_FILE_NAME);
	}
	
	/**
	 * Get presentation label of an exercise without a limited duration 
	 * in time (looped exercise).
	 * 
	 * @param country Language to use. Null value is not expected.
	 * @return Presentation label corresponding to whole infinite
	 * duration exercise kind in the specified language.
	 * @throws IllegalArgumentException Thrown if an exception with the
	 * containing bundle's resources are identified.
	 */
	public String getExerciseInfiniteDurationLabel(Locale country) throws IllegalArgumentException {
		// A null locale is not rejected here; getBundle uses the platform default instead.
		try {
			return getBundle(country).getString(TranslatingCode.EXERCISE_PRESENTATION_INFINITE_LABEL.getResourceNameCode());
		}
		catch(Exception e) {
			// Any failure, including a missing key, is wrapped so callers handle one exception
			// type.
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * Get flexibility exercise kind presentation label.
	 * Ex: "flexibility exercise" in en.
	 * 
	 * @param country Language to use. Null value is not expected.
	 * @return Presentation label corresponding to the flexibility
	 * exercise in the specified language.
	 * @throws IllegalArgumentException Thrown if an exception with the
	 * containing bundle's resources are identified.
	 */
	public String getFlexibilityExerciseKindLabel(Locale country) throws IllegalArgumentException {
		try {
			return getBundle(country).getString(TranslatingCode.EXERCISE_FLEXIBILITY_KIND_LABEL.getResourceNameCode());
		}
		catch(Exception e) {
			throw new IllegalArgumentException(e);
		}
	}
	
	/**
	 * Get presentation label corresponding to the repeat of
	 * a serie block of a specified number of time.
	 * 
	 * @param country Language to use. Null value is not expected.
	 * @param serieLabel Name of the serie to be repeated.
	 * @param repeatCount Nb of times the serie must be processed.
	 * @return Presentation label corresponding to the repetition of
	 * the specified serie.
	 * @throws IllegalArgumentException Thrown if an exception with the
	 * containing bundle's resources are identified.
	 */
	public String getSerieRepeatPresentationLabel(Locale country, 
		String serieLabel, int repeatCount) throws IllegalArgumentException
	{
		try {
			// Argument order matters: {0} is the count and {1} the label. A pattern of "Repeat {1}
			// {0} times" with 3 and "A" gives "Repeat A 3 times".
			return new MessageFormat(
				getBundle(country)
					.getString(TranslatingCode.EXERCISE_SERIE_REPEAT_PRESENTATION_LABEL.getResourceNameCode()),
				country != null ? country : Locale.getDefault()
			)
			.format(new Object[] { repeatCount, serieLabel });
		}
		catch(Exception e) {
			// Pattern syntax errors also end up here as IllegalArgumentException.
			throw new IllegalArgumentException(e);
		}
	}
}
