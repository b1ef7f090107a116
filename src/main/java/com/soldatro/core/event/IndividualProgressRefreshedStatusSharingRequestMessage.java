/*
 * Serializable message that pairs a person id with the id of that person's last performed training
 * session debriefing. Both start null and are set only through the setters, with no validation.
 */
package com.soldatro.core.event;

import java.io.Serializable;

public class IndividualProgressRefreshedStatusSharingRequestMessage implements Serializable
  {
	/**
	 * Fixed serialization version; changing it breaks the reading of instances serialized before.
	 */
	private static final long serialVersionUID = 1L;

	private String lastPerformedTrainingSessionDebriefingId;

	private String personId;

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
	 * @param a_lastPerformedTrainingSessionDebriefingId the
	 * lastPerformedTrainingSessionDebriefingId to set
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
