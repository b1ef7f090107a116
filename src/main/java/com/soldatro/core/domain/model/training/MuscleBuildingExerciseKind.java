/*
 * ExerciseKind subtype for muscle building, adding no state beyond its Jackson type name.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Musculation
 */
@JsonTypeName("MuscleBuildingExerciseKind")
public class MuscleBuildingExerciseKind extends ExerciseKind {
	private static final long serialVersionUID = 1L;
}
