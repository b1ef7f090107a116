/*
 * Checked exception raised for a subscription that already exists. Besides the usual message and
 * cause, it carries the subscription id and the subscriber's person reference id. These are set
 * through setters after construction and stay null otherwise.
 */
package com.soldatro.core.domain.model.commerce.sales;

public class DuplicateSubscription extends Exception {

	private static final long serialVersionUID = 1L;
	
	private String subscribedByPersonRefId;
	private String subscriptionId;

	public DuplicateSubscription() {
	}

	public DuplicateSubscription(String message) {
		super(message);
	}

	public DuplicateSubscription(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Passes the suppression and stack-trace flags straight to Exception.
	 */
	public DuplicateSubscription(String message, Throwable cause,
			boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}
	
	public DuplicateSubscription(Throwable cause) {
		super(cause);
	}
	
	public String getSubscribedByPersonRefId() {
		return subscribedByPersonRefId;
	}
	
	public String getSubscriptionId() {
		return subscriptionId;
	}
	
	public void setSubscribedByPersonRefId(String subscribedByPersonRefId) {
		this.subscribedByPersonRefId = subscribedByPersonRefId;
	}
	
	public void setSubscriptionId(String subscriptionId) {
		this.subscriptionId = subscriptionId;
	}
}
