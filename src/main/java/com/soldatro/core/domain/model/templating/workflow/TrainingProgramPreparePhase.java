/*
 * Prepare phase of the template workflow, grouping the in-prepare and prepared statuses. Jackson
 * writes a 'type' property with the logical name, maps those two names to their classes, and
 * deserializes a missing or unknown type as this class. The phase overrides storeInHistory and
 * validate, each delegating to the base implementation.
 */
package com.soldatro.core.domain.model.templating.workflow;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonSubTypes({ 
	@JsonSubTypes.Type(value = TrainingProgramInPrepareStatus.class, name = "TrainingProgramInPrepareStatus"), 
	@JsonSubTypes.Type(value = PreparedTrainingProgramStatus.class, name = "PreparedTrainingProgramStatus"), 
})
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, defaultImpl = TrainingProgramPreparePhase.class, use = JsonTypeInfo.Id.NAME, property = "type")
@JsonTypeName(value = "TrainingProgramPreparePhase")
public class TrainingProgramPreparePhase extends
		TrainingProgramTemplateOfferStatus {

	private static final long serialVersionUID = 1L;

	@JsonIgnore
	@Override
	public void storeInHistory() {
		super.storeInHistory();
	}

	@JsonIgnore
	@Override
	public void validate() {
		super.validate();
	}

}
