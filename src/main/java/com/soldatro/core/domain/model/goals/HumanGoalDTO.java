package com.soldatro.core.domain.model.goals;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Represents the dad class of human generic and sport goals objects, which doesn't have associated the dynamic aspect behaviour, and are subtypes of {@code HumanGoalDTO} 
 * that distinguish the way of create humans goals trough an ad hoc Aggregate root for return to the client the current state of available goals to be selected by user.
 * 
 * In this way we provide to client a human readable descriptions of goals available to be chosen as his/her of the life of the given person.
 * 
 * */
@JsonTypeName("HumanGoalDTO")
public class HumanGoalDTO extends GoalDTO {
    /**
     * The type name must match the GoalDTO subtype registration for Jackson to pick this class.
     */
    private static final long serialVersionUID = 1L;

}
