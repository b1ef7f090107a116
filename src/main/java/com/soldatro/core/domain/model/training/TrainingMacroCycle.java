package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.List;

/**
 * Long time terms cycle constituted of a succession of meso cycles.
 */
@JsonTypeName("TrainingMacroCycle")
public class TrainingMacroCycle extends TrainingCycle {

	/**
	 * Macro cycle made of meso cycles.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Meso cycles in sequence; null until set.
	 */
	private List<TrainingMesoCycle> mesoCycles;

	public List<TrainingMesoCycle> getMesoCycles() {
		return mesoCycles;
	}

	public void setMesoCycles(List<TrainingMesoCycle> mesoCycles) {
		this.mesoCycles = mesoCycles;
	}

}
