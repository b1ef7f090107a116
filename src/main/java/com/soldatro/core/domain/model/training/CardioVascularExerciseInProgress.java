/*
 * TrainingSessionBody subtype tagged CardioVascularExerciseInProgress for Jackson, with no state
 * beyond what TrainingSessionBody holds.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("CardioVascularExerciseInProgress")
public class CardioVascularExerciseInProgress extends TrainingSessionBody {

	private static final long serialVersionUID = 1L;

}
