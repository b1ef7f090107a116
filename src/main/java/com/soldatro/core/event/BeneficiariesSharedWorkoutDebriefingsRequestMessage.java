package com.soldatro.core.event;

import com.soldatro.core.domain.model.monitoring.measure.TrainingSessionDebriefing;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Asks for training session debriefings shared by the listed persons, and carries the found ones
 * back.
 */
public class BeneficiariesSharedWorkoutDebriefingsRequestMessage implements Serializable
{
	
	private static final long serialVersionUID = 1L;
	
	public enum Error
	{
		TECHNICAL_PROBLEM,
		INVALID_REQUEST;
		
		public String toString()
		{
			return name();
		}
	}

	public BeneficiariesSharedWorkoutDebriefingsRequestMessage()
	{
	}

	/**
	 * since is optional and is stored even when null; the list of persons is required.
	 */
	public BeneficiariesSharedWorkoutDebriefingsRequestMessage(List<String> executedByPersonsReferentialIds, Date since)
			throws IllegalArgumentException
	{
		// A null or empty list is rejected, but null entries inside the list are not checked.
		if (executedByPersonsReferentialIds == null || executedByPersonsReferentialIds.isEmpty())
		{
			throw new IllegalArgumentException("The persons identifiers parameter must be defined !");
		}
		// The caller's list is held directly, so later changes to it show up in this message.
		this.executedByPersonsReferentialIds = executedByPersonsReferentialIds;
		this.since = since;
	}
	
	private List<String> executedByPersonsReferentialIds;
	
	private Date since;
	
	private Collection<TrainingSessionDebriefing> foundWorkoutDebriefings;
	
	private Error errorCause;

	/**
	 * Getter of the property <tt>errorCause</tt>
	 * @return  Returns the errorCause.
	 * @uml.property  name="errorCause"
	 */
	public Error getErrorCause()
	{
		return this.errorCause;
	}

	/**
	 * Getter of the property <tt>executedByPersonsReferentialIds</tt>
	 * @return  Returns the executedByPersonsReferentialIds.
	 * @uml.property  name="executedByPersonsReferentialIds"
	 */
	public List<String> getExecutedByPersonsReferentialIds()
	{
		return this.executedByPersonsReferentialIds;
	}

	/**
	 * Getter of the property <tt>foundWorkoutDebriefings</tt>
	 * @return  Returns the foundWorkoutDebriefings.
	 * @uml.property  name="foundWorkoutDebriefings"
	 */
	public Collection<TrainingSessionDebriefing> getFoundWorkoutDebriefings()
	{
		return this.foundWorkoutDebriefings;
	}

	/**
	 * Getter of the property <tt>since</tt>
	 * @return  Returns the since.
	 * @uml.property  name="since"
	 */
	public Date getSince()
	{
		return this.since;
	}

	/**
	 * Setter of the property <tt>errorCause</tt>
	 * @param errorCause  The errorCause to set.
	 * @uml.property  name="errorCause"
	 */
	public void setErrorCause(Error errorCause)
	{
		this.errorCause = errorCause;
	}

	/**
	 * Setter of the property <tt>executedByPersonsReferentialIds</tt>
	 * @param executedByPersonsReferentialIds  The executedByPersonsReferentialIds to set.
	 * @uml.property  name="executedByPersonsReferentialIds"
	 */
	public void setExecutedByPersonsReferentialIds(
		List<String> executedByPersonsReferentialIds)
	{
		this.executedByPersonsReferentialIds = executedByPersonsReferentialIds;
	}

	/**
	 * Setter of the property <tt>foundWorkoutDebriefings</tt>
	 * @param foundWorkoutDebriefings  The foundWorkoutDebriefings to set.
	 * @uml.property  name="foundWorkoutDebriefings"
	 */
	public void setFoundWorkoutDebriefings(
		Collection<TrainingSessionDebriefing> foundWorkoutDebriefings)
	{
		this.foundWorkoutDebriefings = foundWorkoutDebriefings;
	}

	/**
	 * Setter of the property <tt>since</tt>
	 * @param since  The since to set.
	 * @uml.property  name="since"
	 */
	public void setSince(Date since)
	{
		this.since = since;
	}
	
}
