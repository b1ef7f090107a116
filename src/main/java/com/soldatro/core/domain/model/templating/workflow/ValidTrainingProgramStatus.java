package com.soldatro.core.domain.model.templating.workflow;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * The status of valid training program which can be offered to consumers.
 */
@JsonTypeName("ValidTrainingProgramStatus")
public class ValidTrainingProgramStatus extends
		TrainingProgramValidationPhase {

	private static final long serialVersionUID = 1L;

	/**
	 * The override delegates to the no-op base implementation.
	 */
	@JsonIgnore
	@Override
	public void purposeToMarket() {
		super.purposeToMarket();
	}

}
