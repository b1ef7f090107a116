/*
 * End state of the payment flow. It overrides no transition, so executePayment, valid and invalid
 * leave the sale unchanged. It adds a validated payment date that is set only through its setter.
 */
package com.soldatro.core.domain.model.financial.billing;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Calendar;
import java.util.Date;

/**
 * Payment of the Credit Sale was validated
 */
@JsonTypeName("ValidatedPaymentStatus")
public class ValidatedPaymentStatus extends PaymentStatus {

	private static final long serialVersionUID = 1L;

	private Date validatedPaymentDate;
	
	public ValidatedPaymentStatus() {
		super();
	}

	public ValidatedPaymentStatus(Calendar calendar) {
		super(calendar);
	}

	/**
	 * @return the validatedPaymentDate
	 */
	public Date getValidatedPaymentDate() {
		return validatedPaymentDate;
	}

	public void setValidatedPaymentDate(Date validatedPaymentDate) {
		this.validatedPaymentDate = validatedPaymentDate;
	}
	
	
}
