/*
 * Timed presentation of an exercise that adds a presentation kind and narrows equality to that
 * kind. Jackson maps it under the type name ExercisePresentation. Equality first defers to the
 * TimedPresentation comparison and then requires matching kinds.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.TimedPresentation;

@JsonTypeName("ExercisePresentation")
public class ExercisePresentation extends TimedPresentation {

	public ExercisePresentation() {
		super();
	}

	private static final long serialVersionUID = 1L;
	private ExercisePresentationKind presentationKind;

	@Override
	public boolean equals(Object obj) {
		boolean result = false;
		if (obj == this) {
			result = true;
		} else if (obj != null && super.equals(obj) && obj instanceof ExercisePresentation) {
			ExercisePresentation other = (ExercisePresentation) obj;
			// Both kinds must be non-null and the same constant. If either kind is null the result
			// stays false, even when the superclass comparison succeeds.
			if (other.getPresentationKind() != null && this.getPresentationKind() != null) {
				result = (other.getPresentationKind() == this.getPresentationKind());
			}
		}
		return result;
	}

	public ExercisePresentationKind getPresentationKind() {
		return presentationKind;
	}

	public void setPresentationKind(ExercisePresentationKind presentationKind) {
		this.presentationKind = presentationKind;
	}

}
