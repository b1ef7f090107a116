/*
 * Marks a refused payment that can be retried. As in PaymentToDoStatus, executePayment sends the
 * sale back to in progress, while valid and invalid do nothing. It also carries the date the
 * payment was judged invalid.
 */
package com.soldatro.core.domain.model.financial.billing;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Calendar;
import java.util.Date;

/**
 * Payment of the Credit Sale was refused
 */
@JsonTypeName("RefusedPaymentStatus")
public class RefusedPaymentStatus extends PaymentStatus {

	private static final long serialVersionUID = 1L;

	/**
	 * Filled only through its setter, since the in-progress transition creates this status without
	 * setting it.
	 */
	private Date invalidPaymentDate;

	public RefusedPaymentStatus() {
		super();
	}

	public RefusedPaymentStatus(Calendar calendar) {
		super(calendar);
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	@Override
	@JsonIgnore
	public void executePayment() {
		this.getSubject().setCurrentPaymentStatus(new PaymentProcessInProgressStatus());
	}

	/**
	 * @return the invalidPaymentDate
	 */
	public Date getInvalidPaymentDate() {
		return invalidPaymentDate;
	}

	public void setInvalidPaymentDate(Date invalidPaymentDate) {
		this.invalidPaymentDate = invalidPaymentDate;
	}
	
	
}
