/*
 * WorkoutToPrepareActivityModel subtype for a workout ready to be customized, adding only its
 * Jackson type name.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Entraînement prêt à être personnalisé
 *
 */
@JsonTypeName("PreparedWorkoutToCustomizeActivityModel")
public class PreparedWorkoutToCustomizeActivityModel extends WorkoutToPrepareActivityModel {
	private static final long serialVersionUID = 1L;

}
