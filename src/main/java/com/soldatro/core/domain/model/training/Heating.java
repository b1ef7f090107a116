/*
 * Training-session step kind for warming up, adding no state of its own.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Réchauffement
 */
@JsonTypeName("Heating")
public class Heating extends TrainingSessionStepKind {
	private static final long serialVersionUID = 1L;
	
}
