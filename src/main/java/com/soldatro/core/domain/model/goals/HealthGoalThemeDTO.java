package com.soldatro.core.domain.model.goals;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * A corporal theme of the a {@PersonalGoalDTO}.
 * */
@JsonTypeName("HealthGoalThemeDTO")
public class HealthGoalThemeDTO extends GoalThemeDTO {
    /**
     * The type name matches the registration in GoalThemeDTO.
     */
    private static final long serialVersionUID = 1L;
}
