package com.soldatro.core.domain.model.goals;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * A {@link HumanGoal} representing a collective goal of a group of people.
 *
 * @see HumanGoal
 */
@JsonTypeName("SocialGoal")
public class SocialGoal extends HumanGoal {

    /**
     * Serialized form version; change it when the class shape changes incompatibly.
     */
    private static final long serialVersionUID = 1L;


}
