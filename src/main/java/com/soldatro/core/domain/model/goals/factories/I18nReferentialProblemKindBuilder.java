package com.soldatro.core.domain.model.goals.factories;

import com.soldatro.core.domain.model.ImagePresentation;
import com.soldatro.core.domain.model.Presentation;
import com.soldatro.core.domain.model.goals.ProblemKindReferentialLabelID;
import com.soldatro.core.domain.model.monitoring.MeasurementIndicatorOfEffectivenessOfSolutionOfProblemFactory;
import com.soldatro.core.domain.model.profiling.health.ProblemKind;
import com.soldatro.core.service.MimeTypeReferential;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Builder of a problem kind (problem to solve info)...
 * This one is called by the other i18n builders.
 * 
 * @see I18nReferentialProblemKindsGroupBuilder#getProblemKindInstance(ProblemKindReferentialLabelID)
 * 
 */
public class I18nReferentialProblemKindBuilder {
	/**
	 * Resource bundle file name as basename.
	 */
	private static String RESOURCE_BUNDLE_FILE_NAME = "problem_kinds_group_bundle";
	
	private Locale language;
	private ResourceBundle resources;
	
	private ProblemKind instance;
	
	/**
	 * Builder of a problem kind referential instance.
	 * 
	 * @param language	the language of references
	 * 
	 * @throws IllegalArgumentException
	 */
	public I18nReferentialProblemKindBuilder(Locale language) throws IllegalArgumentException {
		if (language == null) {
			throw new IllegalArgumentException("The presentation language parameter must be defined !");
		}
		this.language = language;
	}
	
	/**
	 * Supported language(s) method.
	 * 
	 * @return the soldatro languages targeted during the building process.
	 */
	public static Locale[] supportedLanguages() {
		Locale[] result = new Locale[2];
		result[0] = Locale.ENGLISH;
		result[1] = Locale.FRENCH;
		return result;
	}
	
	/**
	 * When the label key is missing from the bundle, no instance is created and a previous result
	 * stays in place, so getResult() may return the kind built for an earlier id.
	 */
	public void build(ProblemKindReferentialLabelID id) throws IllegalArgumentException {
		if (id == null) {
			throw new IllegalArgumentException("The problem kind referential id parameter must be defined !");
		}
		String label = problemToSolveLabel(id);
		
		if (label != null) {
			Presentation view = new Presentation();
			view.setLanguage(getLanguage());
			view.setLabel(label);
			view.setMedia(problemKindIcon(id));
			this.instance = new ProblemKind(view);
			this.instance.setOriginalReferential(id);
			
			this.instance.setAwarenessOfEffectiveActionOnTheProblem(MeasurementIndicatorOfEffectivenessOfSolutionOfProblemFactory.getInstance(id));
		}
	}
	
	/**
	 * I18n resource bundle accessor.
	 * 
	 * @param language	the demanded language or the language used by the builder
	 * 
	 * @return the resource bundle file for the requested language
	 * 
	 * @throws NullPointerException
	 * @throws MissingResourceException
	 */
	public ResourceBundle getBundle(Locale language) throws NullPointerException, MissingResourceException {
		if (language == null) {
			if (getLanguage() != null) {
				language = getLanguage();
			} else {
				language = Locale.getDefault();
			}
		}
		ResourceBundle bundle;
		if (this.resources != null &&
			this.resources.getLocale().equals(language)) {
			bundle = this.resources;
		} else {
			this.resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_FILE_NAME, language);
			bundle = this.resources;
		}
		
		return bundle;
	}
	
	public Locale getLanguage() {
		return this.language;
	}
	
	public ProblemKind getResult() throws RuntimeException {
		if (this.instance == null) {
			throw new RuntimeException("The build method must had been called before result delivery !");
		}
		return this.instance;
	}
	
	/**
	 * Returns null when the id is null or any lookup fails, including a missing icon key; failures
	 * are swallowed.
	 */
	public ImagePresentation problemKindIcon(ProblemKindReferentialLabelID problemKind) {
		ImagePresentation img = null;
		if (problemKind != null) {
			try {
				String file = getBundle(this.language).getString(problemKind.iconId());
				img = new ImagePresentation();
				img.setMediaFileName(file);
				img.setMimeType(MimeTypeReferential.getContentType(file));
				img.setDescribe(new Presentation());
				img.getDescribe().setLanguage(this.language);
				// The image description reuses the problem label, so it is null when that key is
				// missing.
				img.getDescribe().setLabel(problemToSolveLabel(problemKind));
			} catch (Exception ex) {
			}
		}
		return img;
	}
	
	/**
	 * Returns null rather than throwing when the id is null or the key is absent.
	 */
	public String problemToSolveLabel(ProblemKindReferentialLabelID problemKind) {
		String label = null;
		if (problemKind != null) {
			try {
				label = getBundle(this.language).getString(problemKind.labelId());
			} catch (Exception ex) {
			}
		}
		return label;
	}

}
