/*
 * Holds an ExerciseDTO with its start and stop dates, mirroring ExerciseHeartRateMeasured field
 * for field; HeartRateReportDTO carries a list of these.
 */
package com.soldatro.core.domain.model.reporting;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.training.ExerciseDTO;

import java.io.Serializable;
import java.util.Date;

/**
 * Transfer form of ExerciseHeartRateMeasured that holds an ExerciseDTO; like the domain class it
 * is Serializable.
 */
@JsonTypeName("ExerciseHeartRateMeasuredDTO")
public class ExerciseHeartRateMeasuredDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * This class has no conversion to or from ExerciseHeartRateMeasured, so adding a field means
	 * updating both classes.
	 */
	private ExerciseDTO exercise;
	private Date exerciseStarted;
	/**
	 * Stored as given; it may be null or fall before exerciseStarted.
	 */
	private Date exerciseStopped;

	public ExerciseDTO getExercise() {
		return exercise;
	}

	public Date getExerciseStarted() {
		return exerciseStarted;
	}

	public Date getExerciseStopped() {
		return exerciseStopped;
	}

	public void setExercise(ExerciseDTO exercise) {
		this.exercise = exercise;
	}

	public void setExerciseStarted(Date exerciseStarted) {
		this.exerciseStarted = exerciseStarted;
	}

	public void setExerciseStopped(Date exerciseStopped) {
		this.exerciseStopped = exerciseStopped;
	}
}
