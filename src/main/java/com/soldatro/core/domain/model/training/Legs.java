package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Ensemble des muscles des jambes et des hanches
 */
@JsonTypeName("Legs")
public class Legs extends SkeletalMuscleGroup {
	/**
	 * Bumping this version makes previously serialized instances unreadable by Java
	 * deserialization.
	 */
	private static final long serialVersionUID = 1L;

}
