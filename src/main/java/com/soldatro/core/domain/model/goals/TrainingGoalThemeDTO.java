package com.soldatro.core.domain.model.goals;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * The issues specific to the training
 */
@JsonTypeName("TrainingGoalThemeDTO")
public class TrainingGoalThemeDTO extends GoalThemeDTO {
	/**
	 * Declares no fields of its own; it exists to carry its own JSON type name over GoalThemeDTO.
	 */
	private static final long serialVersionUID = 1L;
}
