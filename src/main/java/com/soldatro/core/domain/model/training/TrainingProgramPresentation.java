/*
 * Presentation data for a training program; adds no fields and is tagged
 * "TrainingProgramPresentation" for JSON.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.Presentation;

/**
 * Part of TrainingProgram.
 */
@JsonTypeName("TrainingProgramPresentation")
public class TrainingProgramPresentation extends Presentation {

	private static final long serialVersionUID = 1L;

}
