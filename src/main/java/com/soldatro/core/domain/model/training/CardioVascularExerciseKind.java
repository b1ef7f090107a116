/*
 * ExerciseKind subtype selected when an exercise kind's JSON type property is
 * CardioVascularExerciseKind.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("CardioVascularExerciseKind")
public class CardioVascularExerciseKind extends ExerciseKind {

    private static final long serialVersionUID = 1L;

}
