/*
 * Runs an ExerciseBuilder's five preparation steps in a fixed order; build returns nothing, so the
 * Exercise is read from the builder's getResult.
 */
package com.soldatro.core.domain.model.training;

public class ExerciseBuildManager {

    private ExerciseBuilder builder;

    /**
     * A null builder is refused here, so build never dereferences null.
     */
    public ExerciseBuildManager(final ExerciseBuilder builder) throws IllegalArgumentException {
        if (builder == null) {
            throw new IllegalArgumentException("The builder parameter must be defined !");
        }
        this.builder = builder;
    }

    public void build() {
        builder.prepareKind();
        builder.prepareDescription();
        builder.prepareMuscularGroups();
        builder.prepareRequiredEquipments();
        builder.prepareTipsAboutPerformance();
    }
}
