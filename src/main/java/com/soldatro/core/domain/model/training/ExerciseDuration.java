/*
 * Concrete AbstractSerie registered under the type name ExerciseDuration, and the implementation
 * Jackson builds when an AbstractSerie's JSON lacks the type property. It adds a velocity to apply
 * and a velocity limit.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.monitoring.measure.Velocity;

@JsonTypeName("ExerciseDuration")
public class ExerciseDuration extends AbstractSerie {

    private static final long serialVersionUID = 1L;

    private Velocity velocityToApplyDuringExercise;

    /**
     * Stored independently of velocityToApplyDuringExercise; no check ties the two together.
     */
    private Velocity velocityLimitToRespect;

    public Velocity getVelocityLimitToRespect() {
        return velocityLimitToRespect;
    }

    public Velocity getVelocityToApplyDuringExercise() {
        return velocityToApplyDuringExercise;
    }

    public void setVelocityLimitToRespect(final Velocity velocityLimitToRespect) {
        this.velocityLimitToRespect = velocityLimitToRespect;
    }

    public void setVelocityToApplyDuringExercise(final Velocity velocityToApplyDuringExercise) {
        this.velocityToApplyDuringExercise = velocityToApplyDuringExercise;
    }
}
