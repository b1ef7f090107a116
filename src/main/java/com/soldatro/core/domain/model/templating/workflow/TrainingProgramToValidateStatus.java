package com.soldatro.core.domain.model.templating.workflow;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Represents the status of template whose validation process 
 * is waiting to run.
 */
@JsonTypeName("TrainingProgramToValidateStatus")
public class TrainingProgramToValidateStatus extends TrainingProgramValidationPhase {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The override delegates to the no-op base implementation.
	 */
	@JsonIgnore
	@Override
	public void executeQualityValidation() {
		super.executeQualityValidation();
	}

}
