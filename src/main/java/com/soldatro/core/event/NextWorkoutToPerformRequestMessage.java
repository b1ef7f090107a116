package com.soldatro.core.event;

import com.soldatro.core.domain.model.templating.TrainingSessionDebriefingTemplate;

import java.io.Serializable;

/**
 * The request message for loading the next workout to perform by a person.
 */
public class NextWorkoutToPerformRequestMessage implements Serializable
  {
	private static final long serialVersionUID = 1L;

	private Error errorCause;

	private TrainingSessionDebriefingTemplate found;

	/**
	 * Primitive flag, false unless it is set explicitly.
	 */
	private boolean notify = false;

	private String personId;

	/**
	 * Null until a reply sets it; FOUND is expected to come with found set.
	 */
	private Status status;

	/**
	 * The technical identifier of the training session debriefing template.
	 */
	private String trainingSessionDebriefingTemplateId;

	/**
	 * The no-argument constructor is used for deserialization; personId stays null until set.
	 */
	public NextWorkoutToPerformRequestMessage()
	  {
	  }

	/**
	 * Null and "" are rejected; setPersonId has no such check.
	 */
	public NextWorkoutToPerformRequestMessage(String a_personId) throws IllegalArgumentException
	  {
		if (a_personId == null || a_personId.equals(""))
		  {
			throw new IllegalArgumentException("The person id parameter must be defined !");
		  }

		this.personId = a_personId;
	  }

	/**
	 * @return the errorCause
	 */
	public Error getErrorCause()
	  {
		return this.errorCause;
	  }

	/**
	 * @return the found
	 */
	public TrainingSessionDebriefingTemplate getFound()
	  {
		return this.found;
	  }

	/**
	 * @return the personId
	 */
	public String getPersonId()
	  {
		return this.personId;
	  }

	/**
	 * @return the status
	 */
	public Status getStatus()
	  {
		return this.status;
	  }

	/**
	 * @return the trainingSessionDebriefingTemplateId
	 */
	public String getTrainingSessionDebriefingTemplateId()
	  {
		return this.trainingSessionDebriefingTemplateId;
	  }

	/**
	 * @return the notify
	 */
	public boolean isNotify()
	  {
		return this.notify;
	  }

	/**
	 * @param a_errorCause the errorCause to set
	 */
	public void setErrorCause(Error a_errorCause)
	  {
		this.errorCause = a_errorCause;
	  }

	/**
	 * @param a_protocolRetrieved the found to set
	 */
	public void setFound(TrainingSessionDebriefingTemplate a_protocolRetrieved)
	  {
		this.found = a_protocolRetrieved;
	  }

	/**
	 * @param a_notify the notify to set
	 */
	public void setNotify(boolean a_notify)
	  {
		this.notify = a_notify;
	  }

	/**
	 * @param a_personId the personId to set
	 */
	public void setPersonId(String a_personId)
	  {
		this.personId = a_personId;
	  }

	/**
	 * @param a_status the status to set
	 */
	public void setStatus(Status a_status)
	  {
		this.status = a_status;
	  }

	/**
	 * @param a_trainingSessionDebriefingTemplateId the trainingSessionDebriefingTemplateId
	 * to set
	 */
	public void setTrainingSessionDebriefingTemplateId(String a_trainingSessionDebriefingTemplateId)
	  {
		this.trainingSessionDebriefingTemplateId = a_trainingSessionDebriefingTemplateId;
	  }

	/*
	 * INNER TYPES
	 */
	public enum Status
	  {
		/**
		 * toString returns name(), so logs and string joins show the constant names.
		 */
		NOT_FOUND, FOUND;

		@Override
		public String toString()
		  {
			return this.name();
		  }
	  }

	public enum Error
	  {
		TECHNICAL_PROBLEM, INVALID_REQUEST;

		@Override
		public String toString()
		  {
			return this.name();
		  }
	  }
  }
