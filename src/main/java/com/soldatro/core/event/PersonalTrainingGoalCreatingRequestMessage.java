/*
 * Carries a request to create a personal training goal for one person. It holds when the goal
 * applies, its priority, the referential goal and collaboration ids, which problem kind it solves,
 * which problem-kinds group it answers, and whether it replaces a previous goal. Construction
 * checks only the person id, and the no-argument form skips even that; every other field is set
 * afterwards through setters. A handler can record why the request could not be handled through
 * the nested Error enum.
 */
package com.soldatro.core.event;

import com.soldatro.core.domain.model.goals.ProblemKindReferentialLabelID;
import com.soldatro.core.domain.model.goals.ReferentialProblemKindsGroupID;
import com.soldatro.core.domain.model.goals.TargetedDurationForAchieve;

import java.io.Serializable;
import java.util.Date;

/**
 * Message holding personal training goal creating request details.
 *
 */
public class PersonalTrainingGoalCreatingRequestMessage implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String personId;
	private TargetedDurationForAchieve initialTargetedDuration;
	private Date at;
	/**
	 * Null while no handling error has been recorded; here Error is the nested enum, not
	 * java.lang.Error.
	 */
	private Error errorCause;
	/**
	 * Boxed, so null means no priority was given, which is distinct from any number.
	 */
	private Integer goalPriorityLevel;
	private String trainingGoalReferentialId;
	private String trainingGoalCollaborationTechnicalId;
	private ProblemKindReferentialLabelID problemToSolve;
	private ReferentialProblemKindsGroupID responseTo;
	private String goalThemeKindLabel;
	/**
	 * Primitive boolean, so it reads false unless setReplacePrevious(true) is called; it cannot be
	 * left undefined.
	 */
	private boolean replacePrevious;
	
	/**
	 * Builds a message for particular error handling.
	 */
	public PersonalTrainingGoalCreatingRequestMessage() {
		
	}

	/**
	 * Builds a message for a personal training goal creation.
	 * @param person The person identifier.
	 * @throws IllegalArgumentException If the person identifier is not correctly regarded.
	 */
	public PersonalTrainingGoalCreatingRequestMessage(final String person) throws IllegalArgumentException {
		
		// A null or empty id throws IllegalArgumentException before any field is set; ids made
		// only of whitespace are accepted.
		if( (null == person) || (person.equals("")) )
    		throw new IllegalArgumentException("The person id parameter must be defined !");
		
		this.personId = person;
	}
	
	public Date getAt() {
		return at;
	}
	
	public Error getErrorCause() {
		return errorCause;
	}
	
	public Integer getGoalPriorityLevel() {
		return goalPriorityLevel;
	}
	
	public String getGoalThemeKindLabel() {
		return goalThemeKindLabel;
	}
	
	public TargetedDurationForAchieve getInitialTargetedDuration() {
		return initialTargetedDuration;
	}
	
	public String getPersonId() {
		return personId;
	}
	
	public ProblemKindReferentialLabelID getProblemToSolve() {
		return problemToSolve;
	}
	
	public ReferentialProblemKindsGroupID getResponseTo() {
		return responseTo;
	}
	
	public String getTrainingGoalCollaborationTechnicalId() {
		return trainingGoalCollaborationTechnicalId;
	}
	
	public String getTrainingGoalReferentialId() {
		return trainingGoalReferentialId;
	}
	
	/**
	 * Bean-style is prefix for the primitive boolean field, paired with setReplacePrevious below.
	 */
	public boolean isReplacePrevious() {
		return replacePrevious;
	}	

	public void setAt(Date at) {
		this.at = at;
	}
	
	public void setErrorCause(Error errorCause) {
		this.errorCause = errorCause;
	}
	
	public void setGoalPriorityLevel(Integer goalPriorityLevel) {
		this.goalPriorityLevel = goalPriorityLevel;
	}
	
	public void setGoalThemeKindLabel(String goalThemeKindLabel) {
		this.goalThemeKindLabel = goalThemeKindLabel;
	}
	
	public void setInitialTargetedDuration(TargetedDurationForAchieve initialTargetedDuration) {
		this.initialTargetedDuration = initialTargetedDuration;
	}

	public void setPersonId(String personId) {
		this.personId = personId;
	}

	public void setProblemToSolve(ProblemKindReferentialLabelID problemToSolve) {
		this.problemToSolve = problemToSolve;
	}
	
	/**
	 * Stores the flag as given; unlike the boxed fields, there is no way to return it to an
	 * unknown state.
	 */
	public void setReplacePrevious(boolean ReplacePrevious) {
		this.replacePrevious = ReplacePrevious;
	}
	
	public void setResponseTo(ReferentialProblemKindsGroupID responseTo) {
		this.responseTo = responseTo;
	}
	
	public void setTrainingGoalCollaborationTechnicalId(String trainingGoalCollaborationTechnicalId) {
		this.trainingGoalCollaborationTechnicalId = trainingGoalCollaborationTechnicalId;
	}
	
	public void setTrainingGoalReferentialId(String trainingGoalReferentialId) {
		this.trainingGoalReferentialId = trainingGoalReferentialId;
	}
	
	/**
	 * Types describing possible message handling error causes.
	 */
	public static enum Error {
		TECHNICAL_PROBLEM,
		INVALID_REQUEST;

		/**
		 * Yields the constant name, for example TECHNICAL_PROBLEM gives "TECHNICAL_PROBLEM".
		 */
		@Override
		public String toString() {
			return name();
		}
	}
}
