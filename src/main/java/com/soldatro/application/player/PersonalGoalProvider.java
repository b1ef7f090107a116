/*
 * Interface that exposes a personal goal and its technical id, and accepts records that measure
 * how effectively the problem is being solved.
 */
package com.soldatro.application.player;

import com.soldatro.core.domain.model.goals.PersonalGoal;
import com.soldatro.core.domain.model.monitoring.MeasurementIndicatorOfEffectivenessOfSolutionOfProblem;

public interface PersonalGoalProvider {

    public abstract PersonalGoal getObjective();
    public abstract String getGoalTechnicalId();

    void addAwarenessOfEffectiveActionOnTheProblem(MeasurementIndicatorOfEffectivenessOfSolutionOfProblem record);
}
