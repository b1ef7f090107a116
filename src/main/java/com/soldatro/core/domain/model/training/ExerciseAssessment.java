/*
 * Exercise subtype chosen when an exercise's JSON type property is ExerciseAssessment; it adds no
 * fields.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("ExerciseAssessment")
public class ExerciseAssessment extends Exercise {

	private static final long serialVersionUID = 1L;

}
