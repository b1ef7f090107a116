/*
 * Base of a state pattern for a credit sale's payment. Each status keeps a back reference to its
 * CreditSale, and its transitions replace the sale's current status with a new object.
 * executePayment, valid and invalid do nothing here, so a call changes state only where a subclass
 * overrides it. The path that results is to-do, then in progress, then validated or refused, and a
 * refused payment can go back to in progress. Jackson records the concrete subtype under "type"
 * and ignores the transition methods.
 */
package com.soldatro.core.domain.model.financial.billing;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.commerce.sales.CreditSale;

import java.io.Serializable;
import java.util.Calendar;

/**
 * PaymentStatus represents and manages the financial state of the Credit Process
 */
@JsonTypeInfo(defaultImpl = PaymentStatus.class, include = JsonTypeInfo.As.PROPERTY, property = "type", use = JsonTypeInfo.Id.NAME)
@JsonSubTypes({ @JsonSubTypes.Type(name = "PaymentProcessInProgressStatus", value = PaymentProcessInProgressStatus.class),
        @JsonSubTypes.Type(name = "PaymentToDoStatus", value = PaymentToDoStatus.class),
        @JsonSubTypes.Type(name = "RefusedPaymentStatus", value = RefusedPaymentStatus.class),
        @JsonSubTypes.Type(name = "ValidatedPaymentStatus", value = ValidatedPaymentStatus.class) })
@JsonTypeName("PaymentStatus")
public class PaymentStatus implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Bank Transaction identifier.
	 */
	private String bankTransactionIdentifier;

	private String comments;

	/**
	 * Timestamp at which the payment process entered this status.
	 */
	private Calendar statusEntryDate;

	// The sale this status belongs to, which must be set before an overriding transition runs
	// because the subclasses dereference it.
	private CreditSale subject;

	public PaymentStatus() {
        super();
    }

	// Only this constructor sets the entry date; the no-arg constructor leaves it null.
	public PaymentStatus(Calendar calendar) {
		setStatusEntryDate(calendar);
	}

	// No-op here; PaymentToDoStatus and RefusedPaymentStatus override it to move the sale to in
	// progress.
	@JsonIgnore
	public void executePayment() {
	}

	/**
	 * @return the bankTransactionIdentifier
	 */
	public String getBankTransactionIdentifier() {
		return this.bankTransactionIdentifier;
	}

	/**
	 * @return the comments
	 */
	public String getComments() {
		return this.comments;
	}

	/**
	 * @return the statusEntryDate
	 */
	public Calendar getStatusEntryDate() {
		return this.statusEntryDate;
	}

	// Protected, so only status classes reach the sale to swap its status.
	protected CreditSale getSubject() {
		return subject;
	}

	// No-op here; only PaymentProcessInProgressStatus overrides it, moving the sale to refused.
	@JsonIgnore
	public void invalid() {

	}

	/**
	 * @param bankTransactionIdentifier the bankTransactionIdentifier to set
	 */
	public void setBankTransactionIdentifier(String bankTransactionIdentifier) {
		this.bankTransactionIdentifier = bankTransactionIdentifier;
	}

	/**
	 * @param comments the comments to set
	 */
	public void setComments(String comments) {
		this.comments = comments;
	}

	public void setStatusEntryDate(Calendar statusEntryDate) {
		this.statusEntryDate = statusEntryDate;
	}

	public void setSubject(CreditSale subject) {
		this.subject = subject;
	}

	// No-op here; only PaymentProcessInProgressStatus overrides it, moving the sale to validated.
	@JsonIgnore
	public void valid() {

	}
}
