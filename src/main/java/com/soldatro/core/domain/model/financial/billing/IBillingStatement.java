/*
 * Read-only view of a subscription bill. It exposes amounts, starting and ending balances, tax,
 * the billing and renewal periods, payment-attempt data, the applied discount and the linked
 * charge, customer, plan and subscription identifiers. Every member is an accessor, so
 * implementations decide where the values come from.
 */
package com.soldatro.core.domain.model.financial.billing;

import com.soldatro.core.domain.model.ICapability;
import com.soldatro.core.domain.model.commerce.sales.MonthlyPlanSale;

import java.util.Date;
import java.util.List;

/**
 * Represents a bill on a subscription plan.
 */
public interface IBillingStatement extends ICapability {
    /**
     * The amounts are boxed Integer or Long, so an implementation may return null, and a caller
     * must check before unboxing.
     */
    Integer amountDue();

    Long applicationFee();

    Integer attemptCount();

    String chargeId();

    Date createdAt();

    String currency();

    String customerId();

    Date deliveryConfirmedAt();

    IDiscount discountApplied();

    Integer endingBalance();

    String id();

    boolean isForgiven();

    Date nextPaymentAttempt();

    Date periodEnd();

    Date periodStart();

    String receiptNumber();

    MonthlyPlanSale.Offer regarding();

    Integer startingBalance();

    Integer subTotalInCents();

    String subscribedPlanId();

    String subscriptionId();

    List<String> subscriptionPaymentSystemIds();

    Date subscriptionRenewalValidFrom();

    Date subscriptionRenewalValidTo();

    Integer taxInCents();

    Double taxPercentage();

    Integer totalInCents();

    /**
     * These flags are primitive booleans, so unlike the boxed amounts they are never null.
     */
    boolean wasAttempted();

    boolean wasClosed();

    boolean wasPaid();
}
