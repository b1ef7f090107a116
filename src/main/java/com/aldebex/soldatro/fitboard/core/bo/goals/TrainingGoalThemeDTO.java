package com.aldebex.soldatro.fitboard.core.bo.goals;

/**
 * Concretion of a goal theme representing the training theme.
 */
@Deprecated
public class TrainingGoalThemeDTO extends GoalThemeDTO {

	/** UID. */
	private static final long serialVersionUID = 1L;

}
