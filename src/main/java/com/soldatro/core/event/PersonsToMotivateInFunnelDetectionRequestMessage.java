/*
 * Carries the criteria used to pick persons to motivate in a funnel: the stage they currently
 * occupy, the last funnel entry they executed, and how long they have gone without action. It has
 * only the implicit no-argument constructor, and no setter validates its input.
 */
package com.soldatro.core.event;

import com.soldatro.core.domain.model.commerce.FunnelReferentialEntry;
import com.soldatro.core.domain.model.commerce.IndividualFunnelStage;

import java.io.Serializable;
import java.util.Date;

/**
 * Message sent in order to determine which persons should be motivated to move through their funnel steps.
 *
 */
public class PersonsToMotivateInFunnelDetectionRequestMessage implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private IndividualFunnelStage currentPosition;
	/**
	 * Inactivity can be given as an absolute Date here or as a day count below; this class stores
	 * both independently and does not derive one from the other.
	 */
	private Date personsWithoutActionSince;
	private Integer personsWithoutActionSinceDays;
	private FunnelReferentialEntry lastActionExecuted;
	
	public IndividualFunnelStage getCurrentPosition() {
		return currentPosition;
	}
	
	public FunnelReferentialEntry getLastActionExecuted() {
		return lastActionExecuted;
	}
	
	public Date getPersonsWithoutActionSince() {
		return personsWithoutActionSince;
	}
	
	public Integer getPersonsWithoutActionSinceDays() {
		return personsWithoutActionSinceDays;
	}
	
	public void setCurrentPosition(IndividualFunnelStage currentPosition) {
		this.currentPosition = currentPosition;
	}
	
	public void setLastActionExecuted(FunnelReferentialEntry lastActionExecuted) {
		this.lastActionExecuted = lastActionExecuted;
	}
	
	public void setPersonsWithoutActionSince(Date personsWithoutActionSince) {
		this.personsWithoutActionSince = personsWithoutActionSince;
	}
	
	public void setPersonsWithoutActionSinceDays(Integer daysAmount) {
		this.personsWithoutActionSinceDays = daysAmount;
	}
}
