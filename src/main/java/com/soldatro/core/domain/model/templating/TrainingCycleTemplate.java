/*
 * Template subtype holding one TrainingCycle; its type name matches the one registered on
 * Template, which lets Jackson restore it from a stored document.
 */
package com.soldatro.core.domain.model.templating;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.training.TrainingCycle;

@JsonTypeName(value = "TrainingCycleTemplate")
public class TrainingCycleTemplate extends Template {

	private static final long serialVersionUID = 1L;

	private TrainingCycle trainingCycle;

	public TrainingCycle getTrainingCycle() {
		return trainingCycle;
	}

	public void setTrainingCycle(TrainingCycle trainingCycle) {
		this.trainingCycle = trainingCycle;
	}

}
