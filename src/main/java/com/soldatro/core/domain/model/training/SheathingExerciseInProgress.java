package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Activity steps "Sheathing exercise Kind" done.
 */
@JsonTypeName("SheathingExerciseInProgress")
public class SheathingExerciseInProgress extends TrainingSessionBody {

	/**
	 * Body type for a sheathing exercise step of a training session.
	 */
	private static final long serialVersionUID = 1L;

}
