/*
 * SkeletalMuscleGroup subtype with the Jackson type name Abdominal and no fields of its own.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("Abdominal")
public class Abdominal extends SkeletalMuscleGroup {

	private static final long serialVersionUID = 1L;

}
