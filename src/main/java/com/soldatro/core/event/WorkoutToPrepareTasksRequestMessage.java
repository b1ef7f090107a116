package com.soldatro.core.event;

import com.soldatro.core.domain.model.Task;

import java.io.Serializable;
import java.util.Date;

/*
 * Message de demande de prise de connaissance des entraînements à préparer pour une personne. Ce message sert :
 * - soit simplement à rechercher si des entraînements à préparer existent pour la personne, sans tenir compte de la date de la dernière modif. ;
 * - soit à rechercher si des entraînements à préparer existent pour la personne, et ont fait l'objet d'une modification postérieure à une date spécifique.
 */
public class WorkoutToPrepareTasksRequestMessage implements Serializable {

	public enum Status {
		NOT_FOUND,
		FOUND;
		public String toString() {
			return name();
		}
	}
	public enum Error {
		TECHNICAL_PROBLEM,
		INVALID_REQUEST;
		public String toString() {
			return name();
		}
	}
	
	private static final long serialVersionUID = 1L;
	
	/*
	 * Si spécifié, cette date signale que la recherche ne doit concerner que les entraînements présentant des tâches dont la date de la dernière modif. est postérieure à la date spécifiée.
	 * Si non spécifié, aucun filtre sur la date.
	 */
	private Date modifiedAfter;
	/*
	 * Personne concernée par l'enregistrement d'entraînement à préparer.
	 */
	private String stakeholderPersonRefId;
	
	// ------------------------------ 
	// RETOUR DE LA PART DU DIGESTEUR 
	// ------------------------------ 
	/*
	 * Tâches assignées aux entraîneurs.
	 */
	private Task[] found;
	/*
	 * Retourne l'état de la recherche (NOT_FOUND ou FOUND).
	 */
	private Status status;
	/*
	 * Retourne une erreur survenue lors de l'appel (problème de syntaxe lors de l'appel, problème d'exécution de la procédure).
	 */
	private Error errorCause;

	public WorkoutToPrepareTasksRequestMessage() {
	}

	/**
	 * Rejects a null or empty person id. modifiedAfter is not set here, so the search starts
	 * unfiltered by date until setModifiedAfter is called.
	 */
	public WorkoutToPrepareTasksRequestMessage(String stakeholderPersonRefId)
			throws IllegalArgumentException {
		if (stakeholderPersonRefId == null || stakeholderPersonRefId.equals("")) throw new IllegalArgumentException("The stakeholderPersonRefId parameter must be defined !");
		this.stakeholderPersonRefId = stakeholderPersonRefId;
	}

	public Error getErrorCause() {
		return errorCause;
	}

	/**
	 * The array is shared by reference, not copied. It is null until the response is filled in.
	 */
	public Task[] getFound() {
		return found;
	}

	public Date getModifiedAfter() {
		return modifiedAfter;
	}

	public String getStakeholderPersonRefId() {
		return stakeholderPersonRefId;
	}

	/**
	 * Null until the response is filled in, so a null status means no answer yet, distinct from
	 * NOT_FOUND.
	 */
	public Status getStatus() {
		return status;
	}

	public void setErrorCause(Error errorCause) {
		this.errorCause = errorCause;
	}

	public void setFound(Task[] found) {
		this.found = found;
	}

	public void setModifiedAfter(Date modifiedAfter) {
		this.modifiedAfter = modifiedAfter;
	}

	/**
	 * Unlike the constructor, accepts null or empty values.
	 */
	public void setStakeholderPersonRefId(String stakeholderPersonRefId) {
		this.stakeholderPersonRefId = stakeholderPersonRefId;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

}
