/*
 * Gives an exercise its category through a Presentation; Jackson selects one of six subtypes from
 * the type property and builds ExerciseKind itself when the property is missing. Because equals
 * casts to ExerciseKind rather than checking the concrete class, a CardioVascularExerciseKind and
 * a StretchingExerciseKind holding equal presentations are equal.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.Presentation;

import java.io.Serializable;

@JsonTypeName("ExerciseKind")
@JsonSubTypes({
	@JsonSubTypes.Type(name="CardioVascularExerciseKind", value=CardioVascularExerciseKind.class),
    @JsonSubTypes.Type(name="MuscleBuildingExerciseKind", value=MuscleBuildingExerciseKind.class),
    @JsonSubTypes.Type(name="StretchingExerciseKind", value=StretchingExerciseKind.class),
    @JsonSubTypes.Type(name="BreathingExerciseKind", value=BreathingExerciseKind.class),
    @JsonSubTypes.Type(name="GroupLessonExerciseKind", value=GroupLessonExerciseKind.class),
    @JsonSubTypes.Type(name="BalanceExerciseKind", value=BalanceExerciseKind.class)
})
@JsonTypeInfo(defaultImpl=ExerciseKind.class, include=JsonTypeInfo.As.PROPERTY, property="type", use=JsonTypeInfo.Id.NAME)
public class ExerciseKind implements Serializable {

	private static final long serialVersionUID = 1L;
	private Presentation presentation;

	// Kinds are equal when their presentations are equal, and Exercise equality relies on this;
	// hashCode follows the same rule.
	@Override
	public boolean equals(final Object target) {
		boolean equals = false;
		if (target == this) {
			equals = true;
		} else {
			try {
				ExerciseKind targetExerciseKind = (ExerciseKind) target;
				// With a presentation missing on either side, only the same instance is equal,
				// which here means false.
				if (targetExerciseKind.getPresentation() != null && getPresentation() != null) {
					equals = targetExerciseKind.getPresentation().equals(getPresentation());
				} else {
					equals = super.equals(target);
				}
			} catch (final Exception e) {
				// A null target fails in getPresentation and a non-ExerciseKind fails the cast;
				// both end here and give false.
				equals = super.equals(target);
			}
		}
		return equals;
	}

	@Override
	public int hashCode() {
		// A kind held in a HashSet or used as a HashMap key must keep its presentation unchanged,
		// or lookups will use a stale hash.
		return getPresentation() != null ? getPresentation().hashCode() : super.hashCode();
	}

	public Presentation getPresentation() {
		return presentation;
	}

	public void setPresentation(final Presentation presentation) {
		this.presentation = presentation;
	}
}
