/*
 * Step-by-step construction contract for an Exercise; ExerciseBuildManager calls the prepare
 * steps, then callers read getResult.
 */
package com.soldatro.core.domain.model.training;

public interface ExerciseBuilder {

    void prepareKind();

    void prepareDescription();

    void prepareTipsAboutPerformance();

    void prepareMuscularGroups();

    void prepareRequiredEquipments();

    Exercise getResult() throws RuntimeException;
}
