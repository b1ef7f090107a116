package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Groupe musculaire jouant un rôle dans le souffle
 */
@JsonTypeName("IntercostalMuscleGroup")
public class IntercostalMuscleGroup extends MuscleGroup {	
	/**
	 * Bumping this version makes previously serialized instances unreadable by Java
	 * deserialization.
	 */
	private static final long serialVersionUID = 1L;
}
