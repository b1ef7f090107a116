/*
 * Marks a payment as being processed. A validation result moves the owning credit sale to
 * ValidatedPaymentStatus, a rejection moves it to RefusedPaymentStatus, and executePayment keeps
 * the inherited no-op.
 */
package com.soldatro.core.domain.model.financial.billing;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Calendar;

/**
 * Payment of the Credit Sale is being processed
 */
@JsonTypeName("PaymentProcessInProgressStatus")
public class PaymentProcessInProgressStatus extends PaymentStatus {

	private static final long serialVersionUID = 1L;

	public PaymentProcessInProgressStatus() {
		super();
	}

	public PaymentProcessInProgressStatus(Calendar calendar) {
		super(calendar);
	}

	/**
	 * The subject must already be set, and the new status gets neither a subject nor an entry date
	 * from this call.
	 */
	@Override
	@JsonIgnore
	public void invalid() {
		this.getSubject().setCurrentPaymentStatus(new RefusedPaymentStatus());
	}

	@Override
	@JsonIgnore
	public void valid() {
		this.getSubject().setCurrentPaymentStatus(new ValidatedPaymentStatus());
	}
	
	
}
