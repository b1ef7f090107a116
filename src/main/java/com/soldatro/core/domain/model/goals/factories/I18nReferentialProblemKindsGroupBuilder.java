/*
 * Builds a ReferentialProblemKindsGroup in one language from a referenced supported constraint,
 * the sensitivity given at construction, and problem kinds translated from a resource bundle. The
 * constructor links itself into the PersonalConstraintSupportedFactory, which calls back into
 * supportedConstraintLabel, personalConstraintIcon and getProblemKindInstance to fill the
 * constraint. Each build sets the factory's constraint label id first and only then asks it for an
 * instance, so the factory reads the current id. Problem kinds come from one reused
 * I18nReferentialProblemKindBuilder working in the same language.
 */
package com.soldatro.core.domain.model.goals.factories;

import com.soldatro.core.domain.model.ImagePresentation;
import com.soldatro.core.domain.model.Presentation;
import com.soldatro.core.domain.model.goals.GoalTheme;
import com.soldatro.core.domain.model.goals.PersonalConstraintSupportedReferentialLabelID;
import com.soldatro.core.domain.model.goals.ProblemKindReferentialLabelID;
import com.soldatro.core.domain.model.goals.ReferentialProblemKindsGroup;
import com.soldatro.core.domain.model.goals.ReferentialProblemKindsGroupID;
import com.soldatro.core.domain.model.profiling.health.ProblemKind;
import com.soldatro.core.service.MimeTypeReferential;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class I18nReferentialProblemKindsGroupBuilder {
	/**
	 * Resource bundle file name as basename.
	 */
	private static String RESOURCE_BUNDLE_FILE_NAME = "problem_kinds_group_bundle";
	
	private Locale language;
	/**
	 * Last bundle loaded, reused while later requests ask for the same locale.
	 */
	private ResourceBundle resources;
	
	/**
	 * Single builder shared by every problem kind lookup; each successful build on it replaces its
	 * previous result.
	 */
	private I18nReferentialProblemKindBuilder problemKindBuilder;
	private PersonalConstraintSupportedFactory constraintFactory;
	/**
	 * May be null; copied unchanged onto every group built.
	 */
	private GoalTheme.SensitivityToAchievementOfEffort consideredByThePersonAs;
	
	private ReferentialProblemKindsGroup instance;
	
	/**
	 * Builder of a problem kind group referential instance.
	 * 
	 * @param language				the target used language of referenced instances
	 * @param constraintFactory		the factory of constraint for build the group
	 * @param consideredByThePersonAs	the group's impact sensitivity value to affect...
	 * 
	 * @throws IllegalArgumentException
	 */
	public I18nReferentialProblemKindsGroupBuilder(Locale language, 
                                                 PersonalConstraintSupportedFactory constraintFactory,
                                                 GoalTheme.SensitivityToAchievementOfEffort consideredByThePersonAs) throws IllegalArgumentException {
		if (language == null) {
			throw new IllegalArgumentException("The presentation language parameter must be defined !");
		}
		if (constraintFactory == null) {
			throw new IllegalArgumentException("The factory parameter must be defined !");
		}
		this.language = language;
		this.problemKindBuilder = new I18nReferentialProblemKindBuilder(this.language);
		
		this.constraintFactory = constraintFactory;
		this.consideredByThePersonAs = consideredByThePersonAs;
		// Hands this builder to the factory as its i18n provider; without this link the factory's
		// getInstance throws.
		this.constraintFactory.set(this);
	}
	
	/**
	 * Build the problem kind group referential object.
	 * 
	 * @param supportedConstraint	the kind of referenced constraint
	 * @param relatedProblems		list of affected health dysfunctions
	 * 
	 * @throws IllegalArgumentException
	 */
	public void build(ReferentialProblemKindsGroupID supportedConstraint, List<ProblemKindReferentialLabelID> relatedProblems) throws IllegalArgumentException {
		if (supportedConstraint == null) {
			throw new IllegalArgumentException("The problem group parameter must be defined !");
		}
			
		// Must precede getInstance below, which reads this id to build the constraint's label and
		// icon.
		this.constraintFactory.setSupportedConstraingLabelId(supportedConstraint.supportedConstraintLabelId());
		
		this.instance = new ReferentialProblemKindsGroup();
		this.instance.setConsideredByThePersonAs(this.consideredByThePersonAs);
		this.instance.setOriginalReferential(supportedConstraint);
		this.instance.setSufferedByPerson(this.constraintFactory.getInstance());
		
		// A null or empty list leaves the causes of engagement unset rather than set to an empty
		// list.
		if (relatedProblems != null && !relatedProblems.isEmpty()) {
			List<ProblemKind> problems = new LinkedList<ProblemKind>();
			ProblemKind kind;
			for (ProblemKindReferentialLabelID id : relatedProblems) {
				// Null ids are skipped instead of being passed to getProblemKindInstance, which
				// would reject them with IllegalArgumentException.
				if (id != null) {
					kind = getProblemKindInstance(id);
					if (kind != null) {
						problems.add(kind);
					}
				}
			}
			this.instance.setCausesOfEngagement(problems);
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
		// Without an explicit locale, the builder's language is used, then the JVM default.
		if (language == null) {
			if (getLanguage() != null) {
				language = getLanguage();
			} else {
				language = Locale.getDefault();
			}
		}
		ResourceBundle bundle;
		// The cache check compares the loaded bundle's own locale; when ResourceBundle falls back
		// to another locale, for example the base bundle for a requested FRENCH, the two differ
		// and the bundle is fetched again on each call.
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
	
	/**
	 * Builds in the builder's language; a null id raises IllegalArgumentException, and getResult
	 * throws if the shared builder has not yet produced any kind.
	 */
	public ProblemKind getProblemKindInstance(ProblemKindReferentialLabelID problemKind) throws IllegalArgumentException {
		this.problemKindBuilder.build(problemKind);
		return this.problemKindBuilder.getResult();
	}
	
		/**
		 * Throws until build has run once; each later build replaces the returned group.
		 */
		public ReferentialProblemKindsGroup getResult() throws RuntimeException {
		if (this.instance == null) {
			throw new RuntimeException("The build method must had been called before result delivery !");
		}
		return this.instance;
	}
	
	/**
	 * Reads the icon file name under the constraint's icon key, derives its MIME type from that
	 * name, and describes it with the translated constraint label; exceptions are swallowed, so a
	 * missing key or bundle yields null.
	 */
	public ImagePresentation personalConstraintIcon(PersonalConstraintSupportedReferentialLabelID supportedConstraint) {
		ImagePresentation img = null;
		if (supportedConstraint != null) {
			try {
				String file = getBundle(this.language).getString(supportedConstraint.iconId());
				img = new ImagePresentation();
				img.setMediaFileName(file);
				img.setMimeType(MimeTypeReferential.getContentType(file));
				img.setDescribe(new Presentation());
				img.getDescribe().setLanguage(this.language);
				img.getDescribe().setLabel(supportedConstraintLabel(supportedConstraint));
			} catch (Exception ex) {
			}
		}
		return img;
	}
	
	/**
	 * Returns the translated text for the constraint's label key, or null when the id is null or
	 * the key or bundle cannot be found.
	 */
	public String supportedConstraintLabel(PersonalConstraintSupportedReferentialLabelID supportedConstraint) {
		String label = null;
		if (supportedConstraint != null) {
			try {
				label = getBundle(this.language).getString(supportedConstraint.labelId());
			} catch (Exception ex) {
				// TODO : manage exception
			}
		}
		return label;
	}
}
