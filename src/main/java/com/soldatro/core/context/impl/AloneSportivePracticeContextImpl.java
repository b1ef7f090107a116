/*
 * Solo sportive practice context that keeps an equipment access context. On enhance, it makes a
 * training session and the exercises of its steps executable by giving each one a capability from
 * TrainingCapabilityFactory. The location variants extend it without overriding anything, so this
 * enhance applies to every context the factory builds.
 */
package com.soldatro.core.context.impl;

import com.soldatro.core.context.IEquipmentAccessContext;
import com.soldatro.core.context.ISportivePracticeContext;
import com.soldatro.core.domain.model.training.Exercise;
import com.soldatro.core.domain.model.training.TrainingSession;
import com.soldatro.core.domain.model.training.TrainingSessionStepKind;
import com.soldatro.core.domain.model.training.capability.TrainingCapabilityFactory;

public class AloneSportivePracticeContextImpl implements ISportivePracticeContext {

    /**
     * Returned unchanged by accessibleEquipment. The constructor stores it without a null check,
     * so a null passed in comes back as null.
     */
    protected IEquipmentAccessContext accessibleEquipmentCapability;

    public AloneSportivePracticeContextImpl(IEquipmentAccessContext accessibleEquipment) {
        this.accessibleEquipmentCapability = accessibleEquipment;
    }

    /*
     * (non-Javadoc)
     * @see com.soldatro.core.context.ISportivePracticeContext#accessibleEquipment()
     */
    @Override
    public IEquipmentAccessContext accessibleEquipment() {
        return this.accessibleEquipmentCapability;
    }

    /*
     * (non-Javadoc)
     * @see com.soldatro.core.context.ISportivePracticeContext#enhance(com.soldatro.core.domain.model.training.TrainingSession)
     */
    @Override
    public void enhance(TrainingSession trainingSession) {
        // A null session is ignored without error. The session receives its capability before its
        // steps are examined, so it becomes executable even when it has no steps.
        if (trainingSession != null) {
            // Training Session : Executable
            trainingSession.changeCapability(TrainingCapabilityFactory.executableWorkout(trainingSession));
            if (trainingSession.getTrainingSteps() != null && !trainingSession.getTrainingSteps().isEmpty()) {
                for (TrainingSessionStepKind trainingSessionStep : trainingSession.getTrainingSteps()) {
                    // Null steps, and steps whose exercise list is null or empty, are skipped.
                    // Null exercises inside a list are skipped as well, and each remaining
                    // exercise gets its own executable capability.
                    if (trainingSessionStep != null && trainingSessionStep.getExercisesToExecute() != null &&
                            !trainingSessionStep.getExercisesToExecute().isEmpty()) {
                        for (Exercise exercise : trainingSessionStep.getExercisesToExecute()) {
                            // Exercise to perform : Executable
                            if (exercise != null) {
                                exercise.changeCapability(TrainingCapabilityFactory.executableExercise(exercise));
                            }
                        }
                    }
                }
            }
        }
    }

}
