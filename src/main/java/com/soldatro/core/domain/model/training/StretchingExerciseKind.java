package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Exercise Kind focus about body stretching.
 * 
 */
@JsonTypeName("StretchingExerciseKind")
public class StretchingExerciseKind extends ExerciseKind {

	/**
	 * Exercise kind focused on stretching.
	 */
	private static final long serialVersionUID = 1L;

}
