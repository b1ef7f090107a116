package com.soldatro.core.domain.model.goals;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * A {@link GoalThemeDTO} for collective, social themes.
 *
 * @see GoalThemeDTO
 */
@JsonTypeName("SocialGoalThemeDTO")
public class SocialGoalThemeDTO extends GoalThemeDTO {

    /**
     * Serialized form version; change it when the class shape changes incompatibly.
     */
    private static final long serialVersionUID = 1L;


}
