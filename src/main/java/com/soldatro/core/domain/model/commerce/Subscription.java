package com.soldatro.core.domain.model.commerce;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.ValidationException;
import com.soldatro.core.domain.model.ValidationCapability;
import com.soldatro.core.domain.model.agreement.OperationalService;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

/**
 * Subscription class.
 * 
 *
 */

@JsonTypeName("Subscription")
public class Subscription
implements ValidationCapability, Serializable {
	/**
	 * 
	 * Subscription object.
	 * Its purpose is to make the link between our and the payment system's representations
	 * of a subscription.
	 * 
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * All dates stay null until they are set. Only name and paymentSystemId are required by
	 * validate().
	 */
	private Date canceledAt;
	private Date currentPeriodEndAt;
	private Date currentPeriodStartAt;
	private Date endedAt;
	private String name;
	private String paymentSystemId;
	private String planId;
	/**
	 * The setter for this field is named setProvidedService, singular, so the bean property names
	 * differ.
	 */
	private Collection<OperationalService> providedServices;
	private Date startedAt;
	/**
	 * A primitive boolean, so it defaults to false when never set.
	 */
	private boolean cancelAtPeriodEnd;

	public Date getCanceledAt() {
		return canceledAt;
	}

	public Date getCurrentPeriodEndAt() {
		return currentPeriodEndAt;
	}
	public Date getCurrentPeriodStartAt() {
		return currentPeriodStartAt;
	}
	public Date getEndedAt() {
		return endedAt;
	}
	public String getName() {
		return name;
	}
	/**
	 * The identifier in the remote payment system.
	 * 
	 * @return
	 */
	public String getPaymentSystemId() {
		return paymentSystemId;
	}
	/**
	 * Getter of the plan identifier in our system.
	 * This value is used to be able to link the subscription to its plan which is
	 * stored in our system.
	 * 
	 * @return
	 */
	public String getPlanId() {
		return planId;
	}
	public Collection<OperationalService> getProvidedServices() {
		return providedServices;
	}
	public Date getStartedAt() {
		return startedAt;
	}

	public boolean isCancelAtPeriodEnd() {
		return cancelAtPeriodEnd;
	}

	/**
	 * Check if the given period end is well defined and then affect it,
	 * unless the current period end is already later.
	 * 
	 * @param periodEnd
	 */
	@JsonIgnore
	public void renewalPeriodEnd(Date periodEnd) {
		// A null periodEnd is ignored, so the current end is never cleared here.
		if (periodEnd != null){
			if(getCurrentPeriodEndAt()!=null) {
				// The end only moves forward. For example, if the current end is 31 March, a
				// periodEnd of 15 March is ignored and 30 April replaces it. An equal date leaves
				// it unchanged.
				if(getCurrentPeriodEndAt().before(periodEnd))
				setCurrentPeriodEndAt(periodEnd);
			}else
				setCurrentPeriodEndAt(periodEnd);
		}
	}

	public void setCancelAtPeriodEnd(boolean cancelAtPeriodEnd) {
		this.cancelAtPeriodEnd = cancelAtPeriodEnd;
	}

	public void setCanceledAt(Date canceledAt) {
		this.canceledAt = canceledAt;
	}

	public void setCurrentPeriodEndAt(Date currentPeriodEndAt) {
		this.currentPeriodEndAt = currentPeriodEndAt;
	}
	public void setCurrentPeriodStartAt(Date currentPeriodStartAt) {
		this.currentPeriodStartAt = currentPeriodStartAt;
	}
	public void setEndedAt(Date endedAt) {
		this.endedAt = endedAt;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPaymentSystemId(String paymentSystemId) {
		this.paymentSystemId = paymentSystemId;
	}
	public void setPlanId(String planId) {
		this.planId = planId;
	}
	public void setProvidedService(Collection<OperationalService> providedServices) {
		this.providedServices = providedServices;
	}
	public void setStartedAt(Date startedAt) {
		this.startedAt = startedAt;
	}
	@Override
	@JsonIgnore
	public void validate() throws ValidationException {
		
		boolean isValid = true;
		
		// Every check is combined with AND, so the first empty or null required field makes the
		// subscription invalid. An empty string counts the same as null.
		isValid = ( this.getName() != null && ! this.getName().equals("") );
		isValid = isValid && ( this.getPaymentSystemId() != null && ! this.getPaymentSystemId().equals("") );
	
		if ( ! isValid )
			throw new ValidationException("Invalid subscription !");
		
	}
	

}
