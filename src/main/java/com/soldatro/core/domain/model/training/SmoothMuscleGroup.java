package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Smooth muscle groups (ie : digestive system)
 */
@JsonTypeName("SmoothMuscleGroup")
public class SmoothMuscleGroup extends MuscleGroup {

	/**
	 * Smooth muscle group, not a skeletal subtype.
	 */
	private static final long serialVersionUID = 1L;

}
