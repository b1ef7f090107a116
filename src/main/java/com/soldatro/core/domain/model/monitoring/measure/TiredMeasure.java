package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Measure of the tiredness felt by the athlete.
 */
@JsonTypeName("TiredMeasure")
public class TiredMeasure extends PoorFitness {

	/**
	 * Adds no state of its own.
	 */
	private static final long serialVersionUID = 1L;

}
