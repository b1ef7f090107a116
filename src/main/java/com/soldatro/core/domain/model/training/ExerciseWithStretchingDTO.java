package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Exercice en même temps que de la souplesse
 */
@JsonTypeName("ExerciseWithStretchingDTO")
public class ExerciseWithStretchingDTO extends ExerciseWithDurationDTO  {
	/**
	 * Bumping this version makes previously serialized instances unreadable by Java
	 * deserialization.
	 */
	private static final long serialVersionUID = 1L;
}
