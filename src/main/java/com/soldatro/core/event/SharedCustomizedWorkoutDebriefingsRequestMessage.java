/*
 * Carries a request for a person's shared customized workout debriefings since a date. It also
 * carries back the debriefings found and the debriefing identifiers involved, or an error cause.
 * The two-argument constructor checks the person id and sets the date, and results and the error
 * are filled in through setters afterwards.
 */
package com.soldatro.core.event;

import com.soldatro.core.domain.model.monitoring.measure.TrainingSessionDebriefing;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Message holding shared customized workout debriefings request details.
 *
 */
public class SharedCustomizedWorkoutDebriefingsRequestMessage implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String personId;
	private Date since;
	private Error errorCause;
	/**
	 * Declared as a Collection, so no order or index is promised, unlike the List of identifiers
	 * below.
	 */
	private Collection<TrainingSessionDebriefing> foundWorkoutDebriefings;
	private List<String> regardingTrainingSessionDebriefingIdentifiers;
	
	/**
	 * Builds a message for particular error handling.
	 */
	public SharedCustomizedWorkoutDebriefingsRequestMessage() {
		
	}
	
	/**
	 * Rejects a null or empty person id with IllegalArgumentException before storing anything; the
	 * date is stored as given and may be null.
	 */
	public SharedCustomizedWorkoutDebriefingsRequestMessage(final String person, final Date From) throws IllegalArgumentException {
		
		if( (null == person) || (person.equals("")) )
    		throw new IllegalArgumentException("The person id parameter must be defined !");
		
		this.personId = person;
		this.since = From;
	}

	public Error getErrorCause() {
		return errorCause;
	}
	
	public Collection<TrainingSessionDebriefing> getFoundWorkoutDebriefings() {
		return foundWorkoutDebriefings;
	}
	
	public String getPersonId() {
		return personId;
	}
	
	public List<String> getRegardingTrainingSessionDebriefingIdentifiers() {
		return regardingTrainingSessionDebriefingIdentifiers;
	}
	
	public Date getSince() {
		return since;
	}
	
	public void setErrorCause(Error errorCause) {
		this.errorCause = errorCause;
	}

	public void setFoundWorkoutDebriefings(Collection<TrainingSessionDebriefing> foundWorkoutDebriefings) {
		this.foundWorkoutDebriefings = foundWorkoutDebriefings;
	}

	public void setPersonId(String personId) {
		this.personId = personId;
	}

	public void setRegardingTrainingSessionDebriefingIdentifiers(List<String> regardingTrainingSessionDebriefingIdentifiers) {
		this.regardingTrainingSessionDebriefingIdentifiers = regardingTrainingSessionDebriefingIdentifiers;
	}

	/**
	 * Stores the Date reference itself, so changing that Date object later also changes what
	 * getSince returns.
	 */
	public void setSince(Date since) {
		this.since = since;
	}

	/**
	 * Types describing possible message handling error causes.
	 */
	public static enum Error {
		TECHNICAL_PROBLEM,
		INVALID_REQUEST;

		@Override
		public String toString() {
			return name();
		}
	}
}
