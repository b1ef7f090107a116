/*
 * Records a sale of priced credits to a customer and tracks its payment state. Only
 * setCurrentPaymentStatus changes the current status, and it moves the outgoing status into the
 * paymentStatus list, so that list holds the earlier statuses in the order they were left. A new
 * sale starts with a to-do status and no history.
 */
package com.soldatro.core.domain.model.commerce.sales;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.financial.Price;
import com.soldatro.core.domain.model.financial.PricedCredit;
import com.soldatro.core.domain.model.financial.billing.PaymentStatus;
import com.soldatro.core.domain.model.financial.billing.PaymentToDoStatus;

import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;

@JsonTypeName("CreditSale")
public class CreditSale extends ProductSale {

	private static final long serialVersionUID = 1L;
	
	private PricedCredit creditKind;
	
	/**
	 * Stays -1 until setCreditsQuantity is called.
	 */
	private int creditsQuantity = -1;
	
	private PaymentStatus currentPaymentStatus;
	private String paidWithUserPaymentSolutionId;
	
	/**
	 * Earlier statuses, oldest first, and null until the first status change. The getter returns
	 * this list itself, so edits made by callers change the history.
	 */
	private List<com.soldatro.core.domain.model.financial.billing.PaymentStatus> paymentStatus;
	
	private Price salePrice;

	/**
	 * The current status is still null here, so the default to-do status is not pushed into the
	 * history.
	 */
	public CreditSale() {
		super();
		
		// mise à jour du status paiement par défaut 'en cours'
		setCurrentPaymentStatus(new PaymentToDoStatus(new GregorianCalendar()));
	}
	
	public PricedCredit getCreditKind() {
		return creditKind;
	}
	
	public int getCreditsQuantity() {
		return creditsQuantity;
	}
	
	public PaymentStatus getCurrentPaymentStatus() {
		return currentPaymentStatus;
	}
	
	public String getPaidWithUserPaymentSolutionId() {
		return paidWithUserPaymentSolutionId;
	}
	
	public List<com.soldatro.core.domain.model.financial.billing.PaymentStatus> getPaymentStatus() {
		return paymentStatus;
	}
	
	public Price getSalePrice() {
		return salePrice;
	}
	
	public void setCreditKind(PricedCredit creditKind) {
		this.creditKind = creditKind;
	}
	
	public void setCreditsQuantity(int creditsQuantity) {
		this.creditsQuantity = creditsQuantity;
	}
	
	/**
	 * Statuses are compared by reference: passing the status that is already current does nothing,
	 * but an equal yet distinct object counts as a change. Example: after construction (to-do T,
	 * history null), setting S gives history [T] with S current. Setting S again changes nothing.
	 * Setting null gives history [T, S] with no current status.
	 */
	public void setCurrentPaymentStatus(PaymentStatus currentPaymentStatus) {
		if (this.currentPaymentStatus != currentPaymentStatus) {
			
			if (this.currentPaymentStatus != null) {
				
				if (getPaymentStatus() == null) {
					paymentStatus = new LinkedList<com.soldatro.core.domain.model.financial.billing.PaymentStatus>();
				}
				
				paymentStatus.add(this.currentPaymentStatus);
			}
			
			if (currentPaymentStatus != null) {
				// The new status is bound to this sale and, when it has no entry date yet,
				// stamped with the time of the switch.
				currentPaymentStatus.setSubject(this);
				
				if (currentPaymentStatus.getStatusEntryDate() == null) {
					currentPaymentStatus.setStatusEntryDate(new GregorianCalendar());
				}
			}
			
			this.currentPaymentStatus = currentPaymentStatus;
			
		}
	}
	
	public void setPaidWith(String paidWithUserPaymentSolutionId) {
		this.paidWithUserPaymentSolutionId = paidWithUserPaymentSolutionId;
	}
	
	/**
	 * Replaces the whole history without touching the current status.
	 */
	public void setPaymentStatus(List<com.soldatro.core.domain.model.financial.billing.PaymentStatus> paymentStatus) {
		this.paymentStatus = paymentStatus;
	}
	
	public void setSalePrice(Price salePrice) {
		this.salePrice = salePrice;
	}

}
