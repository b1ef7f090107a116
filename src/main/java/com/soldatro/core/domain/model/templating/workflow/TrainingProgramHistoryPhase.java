/*
 * Phase for templates moved to history; it declares no subtypes and no overrides of its own.
 */
package com.soldatro.core.domain.model.templating.workflow;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("TrainingProgramHistoryPhase")
public class TrainingProgramHistoryPhase extends
		TrainingProgramTemplateOfferStatus {

	private static final long serialVersionUID = 1L;

}
