/*
 * Ties a power measure to the exercise it was taken on.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.training.Exercise;

/**
 * This entity represents a maximum power output measure for an exercise.
 */
@JsonTypeName("ExerciseMaxPowerMeasure")
public class ExerciseMaxPowerMeasure extends PowerMeasure {

	private static final long serialVersionUID = 1L;

	private Exercise subject;

	/**
	 * Leaves subject null; setSubject can attach the exercise later.
	 */
	public ExerciseMaxPowerMeasure() {
	}

	/**
	 * Runs the superclass setup first, then records the given exercise as the subject.
	 */
	public ExerciseMaxPowerMeasure(final Exercise ex) {
		super();
		setSubject(ex);
	}

	public Exercise getSubject() {
		return subject;
	}

	public void setSubject(Exercise subject) {
		this.subject = subject;
	}

}
