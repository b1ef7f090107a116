/*
 * Validation-phase status for a template that failed validation; it adds no behaviour of its own.
 */
package com.soldatro.core.domain.model.templating.workflow;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("InvalidTrainingProgramStatus")
public class InvalidTrainingProgramStatus extends TrainingProgramValidationPhase {

	private static final long serialVersionUID = 1L;

}
