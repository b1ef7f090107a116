/*
 * Records whether the stakeholder has accepted a terms text and when. A new instance starts as
 * NOT_ACCEPTED, and accepted() switches it to ACCEPTED and stamps the acceptance time. The setters
 * for acceptance, acceptance date and terms each refresh lastUpgrade with the current time, so
 * lastUpgrade follows the latest change made through them.
 */
package com.soldatro.core.domain.model.agreement;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/** The terms of use regarding soldatro application and the related stake holder !
 */
@JsonTypeName(value="TermsOfUse")
public class TermsOfUse implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public static enum AcceptanceStatus
	{
		// The default status !
		NOT_ACCEPTED,
		ACCEPTED
	}
	
	private AcceptanceStatus acceptance;
	private Date acceptedAt;
	private Date lastUpgrade;
	private String terms;
	
	public TermsOfUse()
	{
		super();
		
		// Going through the setter also stamps lastUpgrade at creation time.
		setAcceptance(AcceptanceStatus.NOT_ACCEPTED);
	}
	
	@JsonIgnore
	public void accepted()
	{
		setAcceptance(AcceptanceStatus.ACCEPTED);
		setAcceptedAt(Calendar.getInstance().getTime());
	}
	
	public AcceptanceStatus getAcceptance()
	{
		return acceptance;
	}

	public Date getAcceptedAt()
	{
		return acceptedAt;
	}

	public Date getLastUpgrade()
	{
		return lastUpgrade;
	}

	public String getTerms()
	{
		return terms;
	}

	@JsonIgnore
	public boolean isAccepted()
	{
		// A null status, which setAcceptance(null) allows, counts as not accepted.
		return getAcceptance()!=null && getAcceptance() == AcceptanceStatus.ACCEPTED;
	}

	public void setAcceptance(AcceptanceStatus acceptance)
	{
		this.acceptance = acceptance;
		setLastUpgrade(Calendar.getInstance().getTime());
	}

	public void setAcceptedAt(Date acceptedAt)
	{
		this.acceptedAt = acceptedAt;
		setLastUpgrade(Calendar.getInstance().getTime());
	}

	/**
	 * Unlike the other setters, this one stores the given date as is and touches no timestamp.
	 */
	public void setLastUpgrade(Date lastUpgrade)
	{
		this.lastUpgrade = lastUpgrade;
	}

	public void setTerms(String terms)
	{
		this.terms = terms;
		setLastUpgrade(Calendar.getInstance().getTime());
	}
}
