package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Etape de pause ("en attente") dans une seance.
 * 
 */
@JsonTypeName(value = "TrainingSessionTempWaiting")
public class TrainingSessionTempWaiting extends TrainingSessionStepKind {
	/**
	 * Pause step; all its data, such as the duration, comes from the base step.
	 */
	private static final long serialVersionUID = 1L;
}
