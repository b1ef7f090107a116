package com.soldatro.core.event;

import java.io.Serializable;
import java.util.Date;

/**
 * Message containing information about a personal physical capabilities assessment decision
 * input state.
 *
 */
public class PersonalPhysicalCapabilitiesAssessmentDecisionRequestMessage implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private Date from;
	private String personId;
	/**
	 * The field stays null on the request path and is only filled on instances that report a
	 * failed handling.
	 */
	private Error errorCause;
	
	/**
	 * Builds a message for particular error handling.
	 */
	public PersonalPhysicalCapabilitiesAssessmentDecisionRequestMessage() {
		
	}

	/**
	 * Builds a message regarding a person personal physical capabilities assessment decision input state.
	 * @param personId The person identifier.
	 * @param From Definition of the date from which the data is needed.
	 * @throws IllegalArgumentException If the person identifier is not correctly regarded.
	 */
	public PersonalPhysicalCapabilitiesAssessmentDecisionRequestMessage(final String personId, final Date From) throws IllegalArgumentException {
		
		// Null and "" are rejected, but a string of blanks passes, and setPersonId later bypasses
		// this check entirely.
		if( (null == personId) || (personId.equals("")) )
    		throw new IllegalArgumentException("The person id parameter must be defined !");
		
		this.personId = personId;
		// A null date is accepted and stored as given. The reference is kept, so a caller that
		// mutates its Date changes this message.
		this.from = From;
	}
	
	public Error getErrorCause() {
		return errorCause;
	}
	
	public Date getFrom() {
		return from;
	}
	
	public String getPersonId() {
		return personId;
	}

	public void setErrorCause(Error errorCause) {
		this.errorCause = errorCause;
	}
	
	public void setFrom(Date from) {
		this.from = from;
	}

	public void setPersonId(String personId) {
		this.personId = personId;
	}

	/**
	 * Types describing possible message handling error causes.
	 */
	public static enum Error {
		TECHNICAL_PROBLEM,
		INVALID_REQUEST;

		@Override
		public String toString() {
			// The constant name is returned explicitly, so a later override cannot change the
			// serialized text consumers compare against.
			return name();
		}
	}
}
