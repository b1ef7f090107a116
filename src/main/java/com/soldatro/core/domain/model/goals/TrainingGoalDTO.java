package com.soldatro.core.domain.model.goals;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Data transfer object representing an application goal
 */
@JsonTypeName("TrainingGoalDTO")
public class TrainingGoalDTO extends GoalDTO {
	private static final long serialVersionUID = 1L;
	/**
	 * New position in a training session
	 */
	private Integer positionInTrainingSession = 0;
	/**
	 * Identification of the training session to be modified
	 */
	private Long trainingSessionTechnicalIdentifier;

	/**
	 * @return the positionInTrainingSession
	 */
	public Integer getPositionInTrainingSession() {
		return positionInTrainingSession;
	}

	/**
	 * @return the trainingSessionTechnicalIdentifier
	 */
	public Long getTrainingSessionTechnicalIdentifier() {
		return trainingSessionTechnicalIdentifier;
	}

	/**
	 * @param positionInTrainingSession
	 *            the positionInTrainingSession to set
	 */
	public void setPositionInTrainingSession(Integer positionInTrainingSession) {
		this.positionInTrainingSession = positionInTrainingSession;
	}

	/**
	 * @param trainingSessionTechnicalIdentifier
	 *            the trainingSessionTechnicalIdentifier to set
	 */
	public void setTrainingSessionTechnicalIdentifier(
			Long trainingSessionTechnicalIdentifier) {
		this.trainingSessionTechnicalIdentifier = trainingSessionTechnicalIdentifier;
	}
}
