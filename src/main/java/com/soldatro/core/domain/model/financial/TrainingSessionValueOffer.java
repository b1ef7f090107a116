package com.soldatro.core.domain.model.financial;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.profiling.UserAccount;

/**
 * Defines what credits are spent for a training session
 */
@JsonTypeName("TrainingSessionValueOffer")
public class TrainingSessionValueOffer extends CommercialOffer {

	private static final long serialVersionUID = 1L; 

	/**
	 * How much percentage of the price we give to the accout manager assigned to the practicer that made the training session
	 */
	private Double accountManagerDedicatedPercentage;
	
	/**
	 * How much the practicer should receive it's training session
	 */
	private CreditValue practicerOfferValue;
	
	/**
	 * Which administrator defined this offer
	 */
	private UserAccount pricedBy;
	
	
	


	/**
	 * Returns null when no percentage was set, so callers must handle a missing value before doing
	 * arithmetic.
	 */
	public Double getAccountManagerDedicatedPercentage() {
		return accountManagerDedicatedPercentage;
	}

	/**
	 * This is the practicer's share, kept apart from the price the offer itself defines.
	 */
	public CreditValue getPracticerOfferValue() {
		return practicerOfferValue;
	}

	public UserAccount getPricedBy() {
		return pricedBy;
	}
	
	/**
	 * No range check is made here, so any Double is accepted, including null.
	 */
	public void setAccountManagerDedicatedPercentage(Double accountManagerDedicatedPercentage) {
		this.accountManagerDedicatedPercentage = accountManagerDedicatedPercentage;
	}

	public void setPracticerOfferValue(CreditValue practicerOfferValue) {
		this.practicerOfferValue = practicerOfferValue;
	}

	public void setPricedBy(UserAccount pricedBy) {
		this.pricedBy = pricedBy;
	}
	
}
