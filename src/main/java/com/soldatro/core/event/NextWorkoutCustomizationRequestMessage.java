package com.soldatro.core.event;

import java.io.Serializable;

/**
 * The request message for customizing the next workout of a specific person.
 */
public class NextWorkoutCustomizationRequestMessage implements Serializable
  {
	/**
	 * Changing this UID breaks reading instances already serialized.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The id of the training session last performed by the person.
	 */
	private String lastPerformedTrainingSessionDebriefingId;

	/**
	 * The reference to the person for which the workout must be customized.
	 */
	private String personId;

	/**
	 * Defaults to false. As a primitive it cannot be null, so a missing value reads as false.
	 */
	private boolean freeOfCharge = false;

	/**
	 * @return the freeOfCharge
	 */
	public boolean isFreeOfCharge()
	  {
		return this.freeOfCharge;
	  }

	/**
	 * @param a_freeOfCharge the freeOfCharge to set
	 */
	public void setFreeOfCharge(boolean a_freeOfCharge)
	  {
		this.freeOfCharge = a_freeOfCharge;
	  }

	/**
	 * @return the lastPerformedTrainingSessionDebriefingId
	 */
	public String getLastPerformedTrainingSessionDebriefingId()
	  {
		return this.lastPerformedTrainingSessionDebriefingId;
	  }

	/**
	 * @return the personId
	 */
	public String getPersonId()
	  {
		return this.personId;
	  }

	/**
	 * @param a_lastPerformedTrainingSessionDebriefingId
	 * the lastPerformedTrainingSessionDebriefingId to set
	 */
	public void setLastPerformedTrainingSessionDebriefingId(String a_lastPerformedTrainingSessionDebriefingId)
	  {
		this.lastPerformedTrainingSessionDebriefingId = a_lastPerformedTrainingSessionDebriefingId;
	  }

	/**
	 * @param a_personId the personId to set
	 */
	public void setPersonId(String a_personId)
	  {
		this.personId = a_personId;
	  }
  }
