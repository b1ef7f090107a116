/*
 * Untimed presentation for a speed exercise, extending Presentation directly rather than
 * TimedPresentation, registered with Jackson as ExerciseSpeedPresentation.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.Presentation;

@JsonTypeName("ExerciseSpeedPresentation")
public class ExerciseSpeedPresentation extends Presentation {

	private static final long serialVersionUID = 1L;

	public ExerciseSpeedPresentation() {
		super();
	}

}
