package com.aldebex.soldatro.fitboard.core.bo.reporting;

import com.aldebex.soldatro.fitboard.core.bo.training.ExerciseDTO;

import java.io.Serializable;

/**
 * Report of one exercise's progress for the account that executed it.
 */
public class ExerciseProgressReportDTO implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Holds the executing account's technical identifier, not the account itself.
	 */
	private Long executedByTechnicalIdentifier;
	private ExerciseDTO exercise;
	private Long technicalIdentifier;

	/**
	 * @return the executedByTechnicalIdentifier
	 */
	public Long getExecutedByTechnicalIdentifier()
	{
		return executedByTechnicalIdentifier;
	}

	/**
	 * @return the exercise
	 */
	public ExerciseDTO getExercise()
	{
		return exercise;
	}

	/**
	 * @return the technicalIdentifier
	 */
	public Long getTechnicalIdentifier()
	{
		return technicalIdentifier;
	}

	/**
	 * @param someExcuterAccountTechnicalIdentifier
	 *            the executedByTechnicalIdentifier to set
	 */
	public void setExecutedByTechnicalIdentifier(final Long someExcuterAccountTechnicalIdentifier)
	{
		executedByTechnicalIdentifier = someExcuterAccountTechnicalIdentifier;
	}

	/**
	 * @param exercise
	 *            the exercise to set
	 */
	public void setExercise(final ExerciseDTO exercise)
	{
		this.exercise = exercise;
	}

	/**
	 * @param technicalIdentifier
	 *            the technicalIdentifier to set
	 */
	public void setTechnicalIdentifier(final Long technicalIdentifier)
	{
		this.technicalIdentifier = technicalIdentifier;
	}

}
