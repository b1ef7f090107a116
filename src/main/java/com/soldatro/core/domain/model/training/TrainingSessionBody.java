/*
 * Declares a training step kind that adds no members of its own; its Jackson annotations read the
 * "type" property to choose among three in-progress exercise subclasses, and fall back to this
 * class when that property is missing.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * These names must match the "type" values already in stored JSON; renaming one stops those
 * documents from mapping to their subclass.
 */
@JsonSubTypes({ @JsonSubTypes.Type(name = "CardioVascularExerciseInProgress", value = CardioVascularExerciseInProgress.class),
		@JsonSubTypes.Type(name = "MuscleBuildingExerciseInProgress", value = MuscleBuildingExerciseInProgress.class),
	    @JsonSubTypes.Type(name = "SheathingExerciseInProgress", value = SheathingExerciseInProgress.class) })
@JsonTypeInfo(defaultImpl = TrainingSessionBody.class, include = JsonTypeInfo.As.PROPERTY, property = "type", use = JsonTypeInfo.Id.NAME)
@JsonTypeName("TrainingSessionBody")
public class TrainingSessionBody extends TrainingSessionStepKind {

	private static final long serialVersionUID = 1L;

}
