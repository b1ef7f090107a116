/*
 * Subtype of the discovered-template funnel event, tagged TestTrainingSessionTemplateDiscovered
 * for Jackson. It adds no fields, and its constructor leaves all validation to
 * TrainingSessionTemplateDiscovered.
 */
package com.soldatro.core.event.funnel;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.commerce.FunnelStage;
import com.soldatro.core.domain.model.profiling.Sex;

import java.util.Locale;

@JsonTypeName("TestTrainingSessionTemplateDiscovered")
public class TestTrainingSessionTemplateDiscovered extends TrainingSessionTemplateDiscovered {

	private static final long serialVersionUID = 1L;

	public TestTrainingSessionTemplateDiscovered() {
	}

	public TestTrainingSessionTemplateDiscovered(String emailAddress,
			Locale ownerLanguage, FunnelStage during, String personReferentialId, 
			Sex sex)
			throws IllegalArgumentException {
		super(emailAddress, ownerLanguage, during, personReferentialId, sex);
	}

}
