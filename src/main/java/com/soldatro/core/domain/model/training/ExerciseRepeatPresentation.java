/*
 * Timed presentation attached to a single exercise repeat, registered with Jackson under the type
 * name ExerciseRepeatPresentation, adding no state of its own.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.TimedPresentation;

@JsonTypeName("ExerciseRepeatPresentation")
public class ExerciseRepeatPresentation extends TimedPresentation {
	private static final long serialVersionUID = 1L;

}
