/*
 * Serializable request and reply for collecting one person's debriefings from a given instant
 * onward. The caller sets personId and since; the answer comes back on the same object, either as
 * foundWorkoutDebriefings or as errorCause. Only the two-argument constructor validates anything.
 */
package com.soldatro.core.event;

import com.soldatro.core.domain.model.monitoring.measure.TrainingSessionDebriefingDTO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class WorkoutDebriefingsFromRequestMessage implements Serializable {

	public enum Error {
		TECHNICAL_PROBLEM,
		INVALID_REQUEST;
		public String toString() {
			return name();
		}
	}

	private static final long serialVersionUID = 1L;
	// Si une erreur a empêché l'exécution de la requête.
	private Error errorCause;
	// Les débriefings collectées conformément à la requête.
	private List<TrainingSessionDebriefingDTO> foundWorkoutDebriefings;
	// Personne d'appariement.
	private String personId;
	// Les débriefings sont collectées à partir d'un instant donné.
	private Date since;

	/**
	 * Skips the person-id check, so an instance built here can carry a null or empty personId.
	 */
	public WorkoutDebriefingsFromRequestMessage() {
	}

	public WorkoutDebriefingsFromRequestMessage(String personId, Date since)
			throws IllegalArgumentException {
		// Rejects null and empty person ids; since is not checked and may be null.
		if (personId == null || personId.equals("")) throw new IllegalArgumentException("The person id parameter must be defined !");
		this.personId = personId;
		this.since = since;
	}

	public Error getErrorCause() {
		return errorCause;
	}

	/**
	 * Null until setFoundWorkoutDebriefings is called, which is a different state from an empty
	 * result list.
	 */
	public List<TrainingSessionDebriefingDTO> getFoundWorkoutDebriefings() {
		return foundWorkoutDebriefings;
	}

	public String getPersonId() {
		return personId;
	}

	public Date getSince() {
		return since;
	}
	
	public void setErrorCause(Error errorCause) {
		this.errorCause = errorCause;
	}

	public void setFoundWorkoutDebriefings(List<TrainingSessionDebriefingDTO> foundWorkoutDebriefings) {
		this.foundWorkoutDebriefings = foundWorkoutDebriefings;
	}

	public void setPersonId(String personId) {
		this.personId = personId;
	}

	public void setSince(Date since) {
		this.since = since;
	}

}
