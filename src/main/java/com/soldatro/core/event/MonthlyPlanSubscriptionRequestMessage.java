package com.soldatro.core.event;

import java.io.Serializable;

/**
 * Serializable subscription request and reply; errorCause is set when the subscription fails.
 */
public class MonthlyPlanSubscriptionRequestMessage implements Serializable
  {
	private static final long serialVersionUID = 1L;

	private String appId;

	/**
	 * The customer email address.
	 */
	private String customerEmailAddress;

	/**
	 * Refers to the nested enum Error, not java.lang.Error.
	 */
	private Error errorCause;

	private String paymentTransactionToken;

	private String personReferentialID;

	/**
	 * Identifies the plan to subscribe for.
	 */
	private String planID;

	/**
	 * The subscription identifier.
	 */
	private String subscriptionId;

	/**
	 * The tax percentage to apply.
	 */
	private Double taxPercentageToApply;

	/**
	 * @return the appId
	 */
	public String getAppId()
	  {
		return this.appId;
	  }

	/**
	 * @return the customerEmailAddress
	 */
	public String getCustomerEmailAddress()
	  {
		return this.customerEmailAddress;
	  }

	/**
	 * @return the errorCause
	 */
	public Error getErrorCause()
	  {
		return this.errorCause;
	  }

	/**
	 * @return the paymentTransactionToken
	 */
	public String getPaymentTransactionToken()
	  {
		return this.paymentTransactionToken;
	  }

	/**
	 * @return the personReferentialID
	 */
	public String getPersonReferentialID()
	  {
		return this.personReferentialID;
	  }

	/**
	 * @return the planID
	 */
	public String getPlanID()
	  {
		return this.planID;
	  }

	/**
	 * @return the subscriptionId
	 */
	public String getSubscriptionId()
	  {
		return this.subscriptionId;
	  }

	/**
	 * @return the taxPercentageToApply
	 */
	public Double getTaxPercentageToApply()
	  {
		return this.taxPercentageToApply;
	  }

	/**
	 * @param a_appId the appId to set
	 */
	public void setAppId(String a_appId)
	  {
		this.appId = a_appId;
	  }

	/**
	 * @param a_customerEmailAddress the customerEmailAddress to set
	 */
	public void setCustomerEmailAddress(String a_customerEmailAddress)
	  {
		this.customerEmailAddress = a_customerEmailAddress;
	  }

	/**
	 * @param a_errorCause the errorCause to set
	 */
	public void setErrorCause(Error a_errorCause)
	  {
		this.errorCause = a_errorCause;
	  }

	/**
	 * @param a_paymentTransactionToken the paymentTransactionToken to set
	 */
	public void setPaymentTransactionToken(String a_paymentTransactionToken)
	  {
		this.paymentTransactionToken = a_paymentTransactionToken;
	  }

	/**
	 * @param a_personReferentialID the personReferentialID to set
	 */
	public void setPersonReferentialID(String a_personReferentialID)
	  {
		this.personReferentialID = a_personReferentialID;
	  }

	/**
	 * @param a_planID the planID to set
	 */
	public void setPlanID(String a_planID)
	  {
		this.planID = a_planID;
	  }

	/**
	 * @param a_subscriptionId the subscriptionId to set
	 */
	public void setSubscriptionId(String a_subscriptionId)
	  {
		this.subscriptionId = a_subscriptionId;
	  }

	/**
	 * @param a_taxPercentageToApply the taxPercentageToApply to set
	 */
	public void setTaxPercentageToApply(Double a_taxPercentageToApply)
	  {
		this.taxPercentageToApply = a_taxPercentageToApply;
	  }

	/*
	 * INNER TYPES
	 */
	public enum Error
	  {
		/**
		 * toString returns the constant name, so text output stays stable even if toString is
		 * overridden elsewhere.
		 */
		INVALID_ENTRY, TECHNICAL_PROBLEM, DUPLICATE_SUBSCRIPTION;

		@Override
		public String toString()
		  {
			return this.name();
		  }
	  }
  }
