/*
 * Creates PersonalConstraintSupported instances whose label, language, icon and optional problem
 * kind all come from an I18nReferentialProblemKindsGroupBuilder set as provider. The provider and
 * the constraint label id must be set before getInstance is called. The group builder does both:
 * it sets the provider in its constructor and the label id at the start of each build.
 */
package com.soldatro.core.domain.model.goals.factories;

import com.soldatro.core.domain.model.PersonalConstraintSupported;
import com.soldatro.core.domain.model.Presentation;
import com.soldatro.core.domain.model.goals.PersonalConstraintSupportedReferentialLabelID;
import com.soldatro.core.domain.model.goals.ProblemKindReferentialLabelID;

public class PersonalConstraintSupportedFactory {

	/**
	 * Callback provider; getInstance refuses to run while it is null.
	 */
	private I18nReferentialProblemKindsGroupBuilder i18nProvider;
	
	private PersonalConstraintSupportedReferentialLabelID supportedConstraingLabelId;
	private ProblemKindReferentialLabelID problemKindLabelId;
	
	public PersonalConstraintSupported getInstance() throws IllegalArgumentException {
		if (this.i18nProvider == null) {
			throw new IllegalArgumentException("The i18n provider must be set before call of this method !");
		}
		PersonalConstraintSupported result = new PersonalConstraintSupported();
		result.setOriginalReferential(getSupportedConstraingLabelId());
		result.setLabel(new Presentation());
		// Label text and icon are null when the id is null or the provider cannot resolve its
		// keys.
		result.getLabel().setLabel(this.i18nProvider.supportedConstraintLabel(getSupportedConstraingLabelId()));
		result.getLabel().setLanguage(this.i18nProvider.getLanguage());
		result.getLabel().setMedia(this.i18nProvider.personalConstraintIcon(getSupportedConstraingLabelId()));
		// The problem kind is optional and is attached only when its id has been set; a null id
		// skips the lookup.
		if (getProblemKindLabelId() != null) {
			result.setProblemToSolve(this.i18nProvider.getProblemKindInstance(getProblemKindLabelId()));
		}
		return result;
	}
	
	public ProblemKindReferentialLabelID getProblemKindLabelId() {
		return problemKindLabelId;
	}
	
	public PersonalConstraintSupportedReferentialLabelID getSupportedConstraingLabelId() {
		return supportedConstraingLabelId;
	}
	
	public void set(I18nReferentialProblemKindsGroupBuilder i18nProvider) {
		this.i18nProvider = i18nProvider;
	}
	
	public void setProblemKindLabelId(ProblemKindReferentialLabelID problemKindLabelId) {
		this.problemKindLabelId = problemKindLabelId;
	}
	
	public void setSupportedConstraingLabelId(PersonalConstraintSupportedReferentialLabelID supportedConstraingLabelId) {
		this.supportedConstraingLabelId = supportedConstraingLabelId;
	}
}
