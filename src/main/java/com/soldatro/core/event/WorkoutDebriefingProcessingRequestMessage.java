/*
 * Serializable envelope that carries a training session debriefing through a post-processing
 * chain, along with a status, an error cause and the names of the steps it has passed through.
 * Status and error cause start null under both constructors, and typeOfTraining starts as
 * LIVE_COACHING. The step history is created lazily by its getter, and logProcessing appends
 * through that getter, so the list is built on first use rather than at construction.
 */
package com.soldatro.core.event;

import com.soldatro.core.domain.model.monitoring.measure.TrainingSessionDebriefing;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Payload pour le processus de fourniture d'un débriefing pour des fins de post traitement.
 *
 */
public class WorkoutDebriefingProcessingRequestMessage implements Serializable {

	public enum Error {
		INVALID_DEBRIEFING,
		TECHNICAL_PROBLEM;
		/**
		 * The string form is the bare constant name, for example TECHNICAL_PROBLEM.
		 */
		public String toString() { return name(); }
	}
	public enum Status {
		IN_PROGRESS,
		INTERRUPTED,
		FINALIZED,
		FAILED;
		public String toString() { return name(); }
	}
	public enum TrainingKind {
		LIVE_COACHING,
		REMOTE_COACHING
	}

	private static final long serialVersionUID = 1L;
	
	private TrainingSessionDebriefing debriefing;
	private Error errorCause;
	private ArrayList<String> processingChainHistory;
	private Status status;
	private TrainingKind typeOfTraining = TrainingKind.LIVE_COACHING;

	public WorkoutDebriefingProcessingRequestMessage() {
	}

	public WorkoutDebriefingProcessingRequestMessage(TrainingSessionDebriefing debriefing) {
		this.debriefing = debriefing;
	}

	public TrainingSessionDebriefing getDebriefing() {
		return debriefing;
	}

	public Error getErrorCause() {
		return errorCause;
	}

	public ArrayList<String> getProcessingChainHistory() {
		// A null list, whether from construction or from setProcessingChainHistory(null), is
		// replaced by an empty one on first read, and later calls return that same list.
		if (this.processingChainHistory == null) {
			this.processingChainHistory = new ArrayList<String>();
		}
		return processingChainHistory;
	}

	public Status getStatus() {
		return status;
	}

	public TrainingKind getTypeOfTraining() {
		return typeOfTraining;
	}
	
	/*
	 * Fige les étapes de processing dans l'historique.
	 */

	public void logProcessing(String step) {
		// Null and empty step names are dropped; repeated names are kept, so a step logged twice
		// appears twice, in call order.
		if (step != null && !step.equals(""))
			this.getProcessingChainHistory().add(step);
	}

	public void setDebriefing(TrainingSessionDebriefing debriefing) {
		this.debriefing = debriefing;
	}

	public void setErrorCause(Error errorCause) {
		this.errorCause = errorCause;
	}

	/**
	 * Stores the given list itself, so changes made through the caller's reference show up in the
	 * history.
	 */
	public void setProcessingChainHistory(ArrayList<String> processingChainHistory) {
		this.processingChainHistory = processingChainHistory;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public void setTypeOfTraining(TrainingKind typeOfTraining) {
		this.typeOfTraining = typeOfTraining;
	}
	
}
