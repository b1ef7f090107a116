/*
 * Pairs an exercise with the start and stop dates of its measured period, and HeartRateReportDTO
 * keeps a list of these. Setters store the given Date references without copying them and without
 * checking that start precedes stop.
 */
package com.aldebex.soldatro.fitboard.core.bo.reporting;

import com.aldebex.soldatro.fitboard.core.bo.training.ExerciseDTO;

import java.util.Date;

@Deprecated
public class ExerciseHeartRateMeasuredDTO
{
	private ExerciseDTO exercise;
	private Date exerciseStarted;
	private Date exerciseStopped;

	public ExerciseDTO getExercise()
	{
		return exercise;
	}

	public Date getExerciseStarted()
	{
		return exerciseStarted;
	}

	public Date getExerciseStopped()
	{
		return exerciseStopped;
	}

	/**
	 * @param someExercise
	 */
	public void setExercise(final ExerciseDTO someExercise)
	{
		exercise = someExercise;
	}

	/**
	 * @param someExerciseStarted
	 */
	public void setExerciseStarted(final Date someExerciseStarted)
	{
		exerciseStarted = someExerciseStarted;
	}

	/**
	 * @param someExerciseStopped
	 */
	public void setExerciseStopped(final Date someExerciseStopped)
	{
		exerciseStopped = someExerciseStopped;
	}

}
