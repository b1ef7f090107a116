package com.aldebex.soldatro.fitboard.core.bo.goals;

/**
 * Concretion of goals representing training goals and attached to a training session.
 */
@Deprecated
public class TrainingGoalDTO extends GoalDTO {

	/** UID. */
	private static final long serialVersionUID = 1L;

	/** The sequence position from the start of the session goals list. */
	private Integer positionInTrainingSession = 0;

	/** Meta information which is attached to the session identifier. */
	private String trainingSessionTechnicalIdentifier;

	/**
	 * {@inheritDoc}
	 */
	public TrainingGoalDTO() {
		// this constructor is only available for the serializer
		super();
	}
	
	/**
	 * Converting trainingGoalDto core object into DTO.
	 * @param trainingGoalDto
	 * 	core trainingGoal object.
	 */
	public TrainingGoalDTO(final com.soldatro.core.domain.model.goals.GoalDTO trainingGoalDto) {
		// The parent maps the common goal fields first; the training fields are added only when
		// the core object is a training goal.
		super(trainingGoalDto);
		if (trainingGoalDto instanceof com.soldatro.core.domain.model.goals.TrainingGoalDTO) {
			com.soldatro.core.domain.model.goals.TrainingGoalDTO coreTrainingGoalDto =
				(com.soldatro.core.domain.model.goals.TrainingGoalDTO) trainingGoalDto;
			// A null core position replaces the default of 0 with null.
			setPositionInTrainingSession(coreTrainingGoalDto.getPositionInTrainingSession());
			// The session identifier is kept as text, and it stays null when the core value is
			// absent.
			if (coreTrainingGoalDto.getTrainingSessionTechnicalIdentifier() != null) {
				setTrainingSessionTechnicalIdentifier(coreTrainingGoalDto.getTrainingSessionTechnicalIdentifier().toString());
			}
		}
	}

	/**
	 * Retrieves the sequence position from the start of the session goals sequence.
	 * @return The session related goal position.
	 */
	public Integer getPositionInTrainingSession() {
		return positionInTrainingSession;
	}

	/**
	 * Retrieves the meta information which is attached to the session identifier.
	 * @return The training session meta information.
	 */
	public String getTrainingSessionTechnicalIdentifier() {
		return trainingSessionTechnicalIdentifier;
	}

	/**
	 * Sets the sequence position from the start of the session goals sequence.
	 * @param positionInTrainingSession
	 *            The session related goal position to set.
	 */
	public void setPositionInTrainingSession(final Integer positionInTrainingSession) {
		this.positionInTrainingSession = positionInTrainingSession;
	}

	/**
	 * Sets the meta information attached to the identification of the training session.
	 * @param trainingSessionTechnicalIdentifier
	 *            The associated technical identifier to set.
	 */
	public void setTrainingSessionTechnicalIdentifier(final String trainingSessionTechnicalIdentifier) {
		this.trainingSessionTechnicalIdentifier = trainingSessionTechnicalIdentifier;
	}
}
