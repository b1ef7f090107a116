package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Skeletal muscle groups : small muscle groups.
 */
@JsonTypeName("SmallMuscleGroup")
public class SmallMuscleGroup extends SkeletalMuscleGroup {

	/**
	 * Small muscle group subtype of skeletal groups.
	 */
	private static final long serialVersionUID = 1L;

}
