/*
 * Offering-phase status for a template whose offer to consumers is suspended; it exposes
 * purposeToMarket, delegating to the base implementation.
 */
package com.soldatro.core.domain.model.templating.workflow;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("ConsumersSuspendedPurposeStatus")
public class ConsumersSuspendedPurposeStatus extends TrainingProgramOfferingPhase {

	private static final long serialVersionUID = 1L;

	@JsonIgnore
	@Override
	public void purposeToMarket() {
		super.purposeToMarket();
	}

}
