package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Muscle qui se situe sur le torse
 */
@JsonTypeName("Pectoral")
public class Pectoral extends SkeletalMuscleGroup {
	private static final long serialVersionUID = 1L;

}
