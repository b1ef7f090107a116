package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Class modelling a result for a physical exercise to repeat by force.
 * 
 */
@JsonTypeName("ForcedExerciseRepeatDebriefing")
public class ForcedExerciseRepeatDebriefing extends ExerciseRepeatDebriefing {

	/**
	 * Adds no state; it exists so that JSON can carry its own type name.
	 */
	private static final long serialVersionUID = 1L;

}
