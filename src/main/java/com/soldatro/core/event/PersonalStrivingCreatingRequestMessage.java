/*
 * Carries a request to create a personal striving for one person, with the involvement, initial
 * target duration, motivation profile and resource context to apply, plus an error cause that a
 * handler can set. The one-argument constructor rejects a null or empty person id, while the
 * no-argument one leaves every field null. Every other value, including the error cause, is filled
 * in through setters after construction.
 */
package com.soldatro.core.event;

import com.soldatro.core.context.SportivePracticeContextFactory;
import com.soldatro.core.domain.model.goals.Involvement;
import com.soldatro.core.domain.model.goals.TargetedDurationForAchieve;

import java.io.Serializable;

/**
 * Message holding personal striving creating request details.
 */
public class PersonalStrivingCreatingRequestMessage implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String personId;
	private Involvement personalInvolvement;
	private TargetedDurationForAchieve initialTargetDuration;
	private String motivationProfileId;
	private SportivePracticeContextFactory.ContextType accessibleResourceContext;
	/**
	 * Null until setErrorCause is called; inside this class the name Error means the nested enum
	 * below, not java.lang.Error.
	 */
	private Error errorCause;
	
	/**
	 * Builds a message for particular error handling.
	 */
	public PersonalStrivingCreatingRequestMessage() {
		
	}

	/**
	 * Builds a message for a personal striving creation.
	 * @param person The person identifier.
	 * @throws IllegalArgumentException If the person identifier is not correctly regarded.
	 */
	public PersonalStrivingCreatingRequestMessage(final String person) throws IllegalArgumentException {
		
		// Only null and the exact empty string are rejected; a blank id such as " " passes and is
		// stored unchanged.
		if( (null == person) || (person.equals("")) )
    		throw new IllegalArgumentException("The person id parameter must be defined !");
		
		this.personId = person;
	}
	
	public SportivePracticeContextFactory.ContextType getAccessibleResourceContext() {
		return accessibleResourceContext;
	}
	
	public Error getErrorCause() {
		return errorCause;
	}
	
	public TargetedDurationForAchieve getInitialTargetDuration() {
		return initialTargetDuration;
	}
	
	public String getMotivationProfileId() {
		return motivationProfileId;
	}
	
	public String getPersonId() {
		return personId;
	}

	public Involvement getPersonalInvolvement() {
		return personalInvolvement;
	}
	
	public void setAccessibleResourceContext(SportivePracticeContextFactory.ContextType accessibleResourceContext) {
		this.accessibleResourceContext = accessibleResourceContext;
	}
	
	public void setErrorCause(Error errorCause) {
		this.errorCause = errorCause;
	}
	
	public void setInitialTargetDuration(TargetedDurationForAchieve initialTargetDuration) {
		this.initialTargetDuration = initialTargetDuration;
	}
	
	public void setMotivationProfileId(String motivationProfileId) {
		this.motivationProfileId = motivationProfileId;
	}

	/**
	 * Does not repeat the constructor check, so a null or empty id can still be set here.
	 */
	public void setPersonId(String personId) {
		this.personId = personId;
	}
	
	public void setPersonalInvolvement(Involvement personalInvolvement) {
		this.personalInvolvement = personalInvolvement;
	}

	/**
	 * Types describing possible message handling error causes.
	 */
	public static enum Error {
		TECHNICAL_PROBLEM,
		INVALID_REQUEST;

		/**
		 * Returns the constant name, so INVALID_REQUEST prints as "INVALID_REQUEST".
		 */
		@Override
		public String toString() {
			return name();
		}
	}
}
