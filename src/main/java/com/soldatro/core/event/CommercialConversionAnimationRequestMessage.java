/*
 * Serializable message that holds a person referential id, a voucher referential id, the person's
 * current funnel stage and the last funnel referential entry executed. It has no logic beyond its
 * accessors. Only the one-argument constructor fills a field, the person id, and every other field
 * stays null until its setter is called.
 */
package com.soldatro.core.event;

import com.soldatro.core.domain.model.commerce.FunnelReferentialEntry;
import com.soldatro.core.domain.model.commerce.IndividualFunnelStage;

import java.io.Serializable;

public class CommercialConversionAnimationRequestMessage implements Serializable
  {
	/**
	 * Fixed serialization version; changing it makes instances serialized earlier unreadable by
	 * standard Java deserialization.
	 */
	private static final long serialVersionUID = 1L;

	private IndividualFunnelStage currentPosition;

	private FunnelReferentialEntry lastActionExecuted;

	private String personReferentialId;

	private String voucherReferentialId;

	/**
	 * Leaves every field null, so each value must then come through its setter.
	 */
	public CommercialConversionAnimationRequestMessage()
	  {
	  }

	/**
	 * Sets the person id through its setter. A null or empty id is accepted as is, with no check.
	 */
	public CommercialConversionAnimationRequestMessage(String a_personReferentialId)
	  {
		this.setPersonReferentialId(a_personReferentialId);
	  }

	/**
	 * @return the currentPosition
	 */
	public IndividualFunnelStage getCurrentPosition()
	  {
		return this.currentPosition;
	  }

	/**
	 * @return the lastActionExecuted
	 */
	public FunnelReferentialEntry getLastActionExecuted()
	  {
		return this.lastActionExecuted;
	  }

	/**
	 * @return the personReferentialId
	 */
	public String getPersonReferentialId()
	  {
		return this.personReferentialId;
	  }

	/**
	 * @return the voucherReferentialId
	 */
	public String getVoucherReferentialId()
	  {
		return this.voucherReferentialId;
	  }

	/**
	 * @param a_currentPosition the currentPosition to set
	 */
	public void setCurrentPosition(IndividualFunnelStage a_currentPosition)
	  {
		this.currentPosition = a_currentPosition;
	  }

	/**
	 * @param a_lastActionExecuted the lastActionExecuted to set
	 */
	public void setLastActionExecuted(FunnelReferentialEntry a_lastActionExecuted)
	  {
		this.lastActionExecuted = a_lastActionExecuted;
	  }

	/**
	 * @param a_personReferentialId the personReferentialId to set
	 */
	public void setPersonReferentialId(String a_personReferentialId)
	  {
		this.personReferentialId = a_personReferentialId;
	  }

	/**
	 * @param a_voucherReferentialId the voucherReferentialId to set
	 */
	public void setVoucherReferentialId(String a_voucherReferentialId)
	  {
		this.voucherReferentialId = a_voucherReferentialId;
	  }
  }
