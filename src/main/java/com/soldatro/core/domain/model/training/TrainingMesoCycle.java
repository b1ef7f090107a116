package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.List;

/**
 * Intermediate time terms cycle constituted of a succession of micro cycles.
 */
@JsonTypeName("TrainingMesoCycle")
public class TrainingMesoCycle extends TrainingCycle {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Micro cycles in sequence; null until set.
	 */
	private List<TrainingMicroCycle> microCycles;

	public List<TrainingMicroCycle> getMicroCycles() {
		return microCycles;
	}

	public void setMicroCycles(List<TrainingMicroCycle> microCycles) {
		this.microCycles = microCycles;
	}
	
}
