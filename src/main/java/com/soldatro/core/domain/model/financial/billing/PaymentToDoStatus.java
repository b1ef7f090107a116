/*
 * Marks a payment that has not started yet. executePayment replaces the sale's status with a new
 * PaymentProcessInProgressStatus, and valid and invalid stay as inherited no-ops.
 */
package com.soldatro.core.domain.model.financial.billing;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Calendar;

/**
 * Payment of the Credit Sale is still to be executed
 */
@JsonTypeName("PaymentToDoStatus")
public class PaymentToDoStatus extends PaymentStatus {

	private static final long serialVersionUID = 1L;

	public PaymentToDoStatus() {
		super();
	}

	public PaymentToDoStatus(Calendar calendar) {
		super(calendar);
	}

	@Override
	@JsonIgnore
	public void executePayment() {
		// This requires a subject, and the replacement status starts without an entry date.
		this.getSubject().setCurrentPaymentStatus(new PaymentProcessInProgressStatus());
	}
}
