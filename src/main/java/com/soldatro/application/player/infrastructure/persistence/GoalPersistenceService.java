/*
 * Declares the training goal operations; every method returns void and reports through the
 * QueryResultListener it is given, the same listener type whose onDataResult delivers a List of
 * objects in the background service. Goals are addressed by a person referential id plus a goal
 * referential id, and unlike most persistence interfaces here this one does not extend
 * LocalPersistenceService.
 */
package com.soldatro.application.player.infrastructure.persistence;

import com.soldatro.core.domain.model.goals.GoalStatus;
import com.soldatro.core.domain.model.goals.HumanGoal;
import com.soldatro.core.domain.model.goals.TrainingGoal;
import com.soldatro.core.domain.model.monitoring.MeasurementIndicatorOfEffectivenessOfSolutionOfProblem;
import com.soldatro.infrastructure.collaboration.QueryResultListener;

import java.util.Date;

/**
 * TrainingGoal persistence service offered to client.
 */
public interface GoalPersistenceService
{
    void add(TrainingGoal trainingGoal, QueryResultListener queryResultListener)
            throws IllegalArgumentException;

    void getTrainingGoal(String personRefId, String goalRefId,
                         QueryResultListener queryResultListener)
            throws IllegalArgumentException;

    /**
     * This overload takes a full TrainingGoal to update in place under the given person and goal
     * ids.
     */
    void update(String personRefId, String goalRefId, TrainingGoal goalToUpdate,
                QueryResultListener queryResultListener)
            throws IllegalArgumentException;

    /**
     * This overload takes a HumanGoal instead of a TrainingGoal, for the same person and goal ids.
     */
    void update(String personRefId, String goalRefId, HumanGoal newGoal,
                QueryResultListener queryResultListener)
            throws IllegalArgumentException;

    /**
     * Searches one person's goals by date, goal status and problem referential id, where the other
     * overload goes straight to a goal id.
     */
    void findTrainingGoal(String personRefId, Date date, GoalStatus propositionStatus,
                          String problemRefId, QueryResultListener queryResultListener)
            throws IllegalArgumentException;

    void findTrainingGoal(String personRefId, String goalRefId,
                          QueryResultListener queryResultListener)
            throws IllegalArgumentException;

    /**
     * Plural form: all goals of one person having the given status.
     */
    void findTrainingGoals(String personRefId, GoalStatus goalStatus,
                           QueryResultListener queryResultListener)
            throws IllegalArgumentException;

    /**
     * Takes a measurement, a language code, the class to use for an automatically created goal and
     * the person id, and reports the outcome through the listener.
     */
    void addAwarenessOfEffectiveActionOnTheProblem(MeasurementIndicatorOfEffectivenessOfSolutionOfProblem measurement,
                                String languageCode, Class<?> automaticTrainingGoalClass,
                                String personRefId, QueryResultListener queryResultListener)
                                                throws IllegalArgumentException;
}
