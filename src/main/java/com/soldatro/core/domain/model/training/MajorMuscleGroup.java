package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Ensemble des grands groupes musculaires :
 * - Pectoraux
 * - Dos y compris nuque, trapezes, épaules
 * - Fessiers
 * - Jambes extérieures et intérieures
 */
@JsonTypeName("MajorMuscleGroup")
public class MajorMuscleGroup extends SkeletalMuscleGroup {
	/**
	 * The type name above is the JSON discriminator; renaming it breaks reading stored documents.
	 */
	private static final long serialVersionUID = 1L;

}
