package com.soldatro.core.event;

import com.soldatro.core.domain.model.Task;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable request and reply for tasks; found, status and errorCause are filled in by the
 * reply.
 */
public class OfferToPurchaseTasksRequestMessage implements Serializable
  {
	private static final long serialVersionUID = 1L;

	/**
	 * The identifier of the person benefiting for these tasks.
	 */
	private String beneficiaryPersonRefId;

	private Error errorCause;

	/**
	 * All the tasks retrieved by that request message.
	 */
	private Task[] found;

	/**
	 * Used to retrieve all the tasks modified after this date.
	 */
	private Date modifiedAfter;

	private Status status;

	/**
	 * The no-argument constructor is used for deserialization; beneficiaryPersonRefId may stay
	 * null.
	 */
	public OfferToPurchaseTasksRequestMessage()
	  {
	  }

	public OfferToPurchaseTasksRequestMessage(String a_beneficiaryPersonRefId) throws IllegalArgumentException
	  {
		// Null and "" are rejected; a whitespace-only id is accepted.
		if (a_beneficiaryPersonRefId == null || a_beneficiaryPersonRefId.equals(""))
		  {
			throw new IllegalArgumentException("The beneficiaryPersonRefId parameter must be defined !");
		  }

		this.beneficiaryPersonRefId = a_beneficiaryPersonRefId;
	  }

	/**
	 * @return the beneficiaryPersonRefId
	 */
	public String getBeneficiaryPersonRefId()
	  {
		return this.beneficiaryPersonRefId;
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
	public Task[] getFound()
	  {
		return this.found;
	  }

	/**
	 * @return the modifiedAfter
	 */
	public Date getModifiedAfter()
	  {
		return this.modifiedAfter;
	  }

	/**
	 * @return the status
	 */
	public Status getStatus()
	  {
		return this.status;
	  }

	/**
	 * @param a_beneficiaryPersonRefId the beneficiaryPersonRefId to set
	 */
	public void setBeneficiaryPersonRefId(String a_beneficiaryPersonRefId)
	  {
		this.beneficiaryPersonRefId = a_beneficiaryPersonRefId;
	  }

	/**
	 * @param a_errorCause the errorCause to set
	 */
	public void setErrorCause(Error a_errorCause)
	  {
		this.errorCause = a_errorCause;
	  }

	/**
	 * @param a_found the found to set
	 */
	public void setFound(Task[] a_found)
	  {
		// Stores the caller's array itself, so later changes to it show through getFound.
		this.found = a_found;
	  }

	/**
	 * @param a_modifiedAfter the modifiedAfter to set
	 */
	public void setModifiedAfter(Date a_modifiedAfter)
	  {
		this.modifiedAfter = a_modifiedAfter;
	  }

	/**
	 * @param a_status the status to set
	 */
	public void setStatus(Status a_status)
	  {
		this.status = a_status;
	  }

	/*
	 * INNER TYPES
	 */
	public enum Status
	  {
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
