/*
 * Offering-phase status for a template currently offered to consumers; it exposes suspend,
 * delegating to the base implementation.
 */
package com.soldatro.core.domain.model.templating.workflow;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("PurposedToConsumersStatus")
public class PurposedToConsumersStatus extends TrainingProgramOfferingPhase {

	private static final long serialVersionUID = 1L;

	@JsonIgnore
	@Override
	public void suspend() {
		super.suspend();
	}
	
}
