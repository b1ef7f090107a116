/*
 * Subclass of GoalThemeDTO adding nothing but its own Jackson type name.
 */
package com.soldatro.core.domain.model.goals;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("PhysicalGoalThemeDTO")
public class PhysicalGoalThemeDTO extends GoalThemeDTO {

	private static final long serialVersionUID = 1L;

}
