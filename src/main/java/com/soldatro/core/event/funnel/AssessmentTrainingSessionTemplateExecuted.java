/*
 * Subtype of the executed-template funnel event that Jackson tags as
 * AssessmentTrainingSessionTemplateExecuted. It adds no state, and its constructor passes every
 * argument to the parent, which does all of the validation.
 */
package com.soldatro.core.event.funnel;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.commerce.FunnelStage;
import com.soldatro.core.domain.model.monitoring.measure.TrainingSessionDebriefing;
import com.soldatro.core.domain.model.profiling.Sex;

import java.util.Locale;

@JsonTypeName("AssessmentTrainingSessionTemplateExecuted")
public class AssessmentTrainingSessionTemplateExecuted extends TrainingSessionTemplateExecuted {

	private static final long serialVersionUID = 1L;

	/**
	 * Jackson calls this constructor and then fills the fields through setters.
	 */
	public AssessmentTrainingSessionTemplateExecuted() {
	}

	public AssessmentTrainingSessionTemplateExecuted(String emailAddress,
			Locale ownerLanguage, FunnelStage during, String personReferentialId, 
			Sex sex,
			TrainingSessionDebriefing.PerformedAssistanceType assistanceType)
			throws IllegalArgumentException {
		super(emailAddress, ownerLanguage, during, personReferentialId, sex, assistanceType);
	}

}
