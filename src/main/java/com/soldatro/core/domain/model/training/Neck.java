package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Cou
 */
@JsonTypeName("Neck")
public class Neck extends SkeletalMuscleGroup {
	private static final long serialVersionUID = 1L;

}
