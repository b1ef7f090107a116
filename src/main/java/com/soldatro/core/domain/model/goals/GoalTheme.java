/*
 * Names a goal theme and records whether the person sees it as a wish to improve or as a way to
 * reduce suffering; only the second makes isProblem true. Two themes count as equal by name when
 * both names are set.
 */
package com.soldatro.core.domain.model.goals;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.SportMotivation;

import java.io.Serializable;

@JsonTypeName("GoalTheme")
public class GoalTheme implements SportMotivation, Serializable {
    private static final long serialVersionUID = 1L;
    
    private String name;

    public static enum SensitivityToAchievementOfEffort {
        /**
         *  If person defines the problem by looking for improving some side of person's life.
         */
        DESIRE_OF_IMPROVEMENT, 
        
        /**
         * If person defines the problem as an object of reduce of his/her
         * suffering, which minimize as recompense his effort for improving considered problem. 
         * */
        REDUCE_SUFFERING;
    }
    
    private SensitivityToAchievementOfEffort consideredByThePersonAs;

    /**
     * When both names are non-null, equality is a plain string comparison of the names. A null
     * name on either side, or an argument that is not a GoalTheme (its cast failure is caught),
     * falls back to identity from Object.equals. For example, two separate themes both named "Back
     * pain" are equal, while two separate unnamed themes are not.
     */
    @Override
    public boolean equals(Object goalTheme) {
        boolean returnValue = false;
        if (goalTheme == this) {
            returnValue = true;
        } else {
            try {
                GoalTheme other = (GoalTheme) goalTheme;
                if (other.getName() != null && getName() != null) {
                    returnValue = other.getName().equals(getName());
                } else {
                    returnValue = super.equals(goalTheme);
                }
            } catch (Exception e) {
                returnValue = super.equals(goalTheme);
            }
        }
        return returnValue;
    }
        
    public SensitivityToAchievementOfEffort getConsideredByThePersonAs() {
        return consideredByThePersonAs;
    }

    public String getName() {
        return name;
    }
    
    /**
     * Returns true only for REDUCE_SUFFERING; an unset value or DESIRE_OF_IMPROVEMENT gives false.
     * The JsonIgnore annotation keeps this derived flag from being written as a "problem"
     * property.
     */
    @Override
    @JsonIgnore
    public boolean isProblem() {
        return getConsideredByThePersonAs() != null && getConsideredByThePersonAs() == SensitivityToAchievementOfEffort.REDUCE_SUFFERING;
    }

    public void setConsideredByThePersonAs(SensitivityToAchievementOfEffort consideredByThePersonAs) {
        this.consideredByThePersonAs = consideredByThePersonAs;
    }
    
    
    public void setName(String name) {
        this.name = name;
    }
    
}
