/*
 * Offering phase of the template workflow, grouping the purposed-to-consumers and suspended
 * statuses. Jackson writes a 'type' property holding the logical name, maps the two status names
 * back to their classes, and deserializes a missing or unknown type as this class. The phase
 * overrides updateTemplate, delegating to the base implementation.
 */
package com.soldatro.core.domain.model.templating.workflow;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonSubTypes({ 
	@JsonSubTypes.Type(value = PurposedToConsumersStatus.class, name = "PurposedToConsumersStatus"), 
	@JsonSubTypes.Type(value = ConsumersSuspendedPurposeStatus.class, name = "ConsumersSuspendedPurposeStatus"), 
})
@JsonTypeName(value = "TrainingProgramOfferingPhase")
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, defaultImpl = TrainingProgramOfferingPhase.class, use = JsonTypeInfo.Id.NAME, property = "type")
public class TrainingProgramOfferingPhase extends
		TrainingProgramTemplateOfferStatus {

	private static final long serialVersionUID = 1L;

	@JsonIgnore
	@Override
	public void updateTemplate() {
		super.updateTemplate();
	}

}
