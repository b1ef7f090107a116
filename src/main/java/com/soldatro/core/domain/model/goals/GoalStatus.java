/*
 * Lists the four states a goal can be in; toString returns each constant's declared name.
 */
package com.soldatro.core.domain.model.goals;

public enum GoalStatus {
    ACHIEVED_STATE, 
    PARTIALLY_ACHIEVED_STATE, 
    TARGETED_STATE,
    DESERTED_STATE;

    @Override
    public String toString() {
        return name();
    }
    
    
}
