/*
 * Shoulder muscle group with no own state, tagged "Shoulders" for JSON.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Skeletal muscle groups : Shoulders
 */
@JsonTypeName("Shoulders")
public class Shoulders extends SkeletalMuscleGroup {

	private static final long serialVersionUID = 1L;

}
