/*
 * Presentation data for a training cycle; adds no fields and is tagged "TrainingCyclePresentation"
 * for JSON.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.Presentation;

/**
 * Part of TrainingPrograms.
 */
@JsonTypeName("TrainingCyclePresentation")
public class TrainingCyclePresentation extends Presentation {

	private static final long serialVersionUID = 1L;

}
