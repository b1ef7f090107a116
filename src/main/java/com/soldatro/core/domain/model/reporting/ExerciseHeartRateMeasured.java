/*
 * Serializable record of one exercise and the moments it started and stopped; HeartRateReport
 * keeps a list of these as its activities.
 */
package com.soldatro.core.domain.model.reporting;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.training.Exercise;

import java.io.Serializable;
import java.util.Date;

@JsonTypeName("ExerciseHeartRateMeasured")
public class ExerciseHeartRateMeasured implements Serializable {

	private static final long serialVersionUID = 1L;
	private Exercise exercise;
	private Date exerciseStarted;
	/**
	 * No check ties the two dates together, so a stop date earlier than the start date is
	 * accepted.
	 */
	private Date exerciseStopped;
	
	public Exercise getExercise() {
		return exercise;
	}

	public Date getExerciseStarted() {
		return exerciseStarted;
	}

	public Date getExerciseStopped() {
		return exerciseStopped;
	}

	public void setExercise(Exercise exercise) {
		this.exercise = exercise;
	}

	public void setExerciseStarted(Date exerciseStarted) {
		this.exerciseStarted = exerciseStarted;
	}

	public void setExerciseStopped(Date exerciseStopped) {
		this.exerciseStopped = exerciseStopped;
	}
}
