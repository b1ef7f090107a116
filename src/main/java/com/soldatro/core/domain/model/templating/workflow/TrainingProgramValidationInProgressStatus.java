package com.soldatro.core.domain.model.templating.workflow;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Represents the status of template whose validation process
 * is already running.
 */
@JsonTypeName("TrainingProgramValidationInProgressStatus")
public class TrainingProgramValidationInProgressStatus extends TrainingProgramValidationPhase {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The valid and invalid overrides both delegate to no-op base bodies.
	 */
	@JsonIgnore
	@Override
	public void invalid() {
		super.invalid();
	}

	@JsonIgnore
	@Override
	public void valid() {
		super.valid();
	}

}
