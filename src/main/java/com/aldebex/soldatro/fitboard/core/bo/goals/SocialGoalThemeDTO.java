package com.aldebex.soldatro.fitboard.core.bo.goals;

/**
 * Concretion of human goals representing the social theme.
 */
@Deprecated
public class SocialGoalThemeDTO extends GoalThemeDTO {

	/** UID. */
	private static final long serialVersionUID = 1L;

}
