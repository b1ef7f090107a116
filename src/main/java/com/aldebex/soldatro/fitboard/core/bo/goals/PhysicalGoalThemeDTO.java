package com.aldebex.soldatro.fitboard.core.bo.goals;

/**
 * Concretion of human goals representing the physical theme.
 */
@Deprecated
public class PhysicalGoalThemeDTO extends GoalThemeDTO {

	/** UID. */
	private static final long serialVersionUID = 1L;

}
