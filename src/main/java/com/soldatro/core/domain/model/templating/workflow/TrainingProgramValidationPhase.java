/*
 * Validation phase of the template workflow, covering the to-validate, in-progress, valid and
 * invalid statuses that Jackson maps by the names listed below. A JSON object whose 'type' is
 * missing or unknown deserializes as this class. The phase itself overrides only prepare,
 * delegating to the base implementation, while three of its statuses override further hooks.
 */
package com.soldatro.core.domain.model.templating.workflow;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * The validation phase of training program represents the quality validation
 * process of a template.
 */
@JsonSubTypes({ 
	@JsonSubTypes.Type(value = TrainingProgramToValidateStatus.class, name = "TrainingProgramToValidateStatus"), 
	@JsonSubTypes.Type(value = TrainingProgramValidationInProgressStatus.class, name = "TrainingProgramValidationInProgressStatus"), 
	@JsonSubTypes.Type(value = ValidTrainingProgramStatus.class, name = "ValidTrainingProgramStatus"), 
	@JsonSubTypes.Type(value = InvalidTrainingProgramStatus.class, name = "InvalidTrainingProgramStatus"), 
})
@JsonTypeName(value = "TrainingProgramValidationPhase")
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, defaultImpl = TrainingProgramValidationPhase.class, use = JsonTypeInfo.Id.NAME, property = "type")
public class TrainingProgramValidationPhase extends
		TrainingProgramTemplateOfferStatus {

	private static final long serialVersionUID = 1L;

	@JsonIgnore
	@Override
	public void prepare() {
		super.prepare();
	}

}
