/*
 * Serializable envelope for a request to share one training session debriefing, carrying the
 * sending application's id, a SHARED or FAIL status and an error cause. Nothing is validated: both
 * constructors accept a null debriefing, and the app id, status and error cause stay null until
 * their setters run.
 */
package com.soldatro.core.event;

import com.soldatro.core.domain.model.monitoring.measure.TrainingSessionDebriefing;

import java.io.Serializable;

/**
 * Payload pour le processus de partage d'un débriefing.
 *
 */
public class WorkoutDebriefingSharingRequestMessage implements Serializable {

	public enum Error {
		INVALID_DEBRIEFING,
		TECHNICAL_PROBLEM;
		/**
		 * The string form is the bare constant name, for example INVALID_DEBRIEFING.
		 */
		public String toString() { return name(); }
	}
	public enum Status {
		SHARED,
		FAIL;
		public String toString() { return name(); }
	}
	public enum TrainingKind {
		LIVE_COACHING,
		REMOTE_COACHING
	}

	private static final long serialVersionUID = 1L;
	
	/*
	 * Identifiant de l'application émettrice.
	 */
	private String appId;
	private TrainingSessionDebriefing debriefing;
	private Error errorCause;
	private Status status;
	/**
	 * This default holds under both constructors, so a payload that never calls setTypeOfTraining
	 * reports LIVE_COACHING.
	 */
	private TrainingKind typeOfTraining = TrainingKind.LIVE_COACHING;
	
	public WorkoutDebriefingSharingRequestMessage() {
	}

	public WorkoutDebriefingSharingRequestMessage(TrainingSessionDebriefing debriefing) {
		this.debriefing = debriefing;
	}

	public String getAppId() {
		return appId;
	}

	public TrainingSessionDebriefing getDebriefing() {
		return debriefing;
	}

	public Error getErrorCause() {
		return errorCause;
	}

	public Status getStatus() {
		return status;
	}

	public TrainingKind getTypeOfTraining() {
		return typeOfTraining;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setDebriefing(TrainingSessionDebriefing debriefing) {
		this.debriefing = debriefing;
	}

	public void setErrorCause(Error errorCause) {
		this.errorCause = errorCause;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public void setTypeOfTraining(TrainingKind typeOfTraining) {
		this.typeOfTraining = typeOfTraining;
	}
	
	
}
