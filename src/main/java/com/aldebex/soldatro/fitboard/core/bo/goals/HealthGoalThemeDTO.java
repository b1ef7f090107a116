package com.aldebex.soldatro.fitboard.core.bo.goals;

/**
 * Concretion of human goals representing the health theme.
 */
@Deprecated
public class HealthGoalThemeDTO extends GoalThemeDTO {

	/** UID. */
	private static final long serialVersionUID = 1L;

}
