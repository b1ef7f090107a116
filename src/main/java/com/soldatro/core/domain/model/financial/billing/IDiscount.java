package com.soldatro.core.domain.model.financial.billing;

import com.soldatro.core.domain.model.ICapability;

import java.util.Date;

/**
 * Represents a discount (with an associated coupon) either applied to a customer or subscription.
 */
public interface IDiscount extends ICapability {
    /**
     * The face value of the discount being applied, discounts can either be
     * percentage based or a fixed amount.
     */
    ICoupon coupon();

    /**
     * The discount is active between startAt and endAt; a null endAt can mean it has no end.
     */
    Date endAt();

    Date startAt();

    /**
     * Only the customer with this id may use the discount.
     */
    String allowedToCustomerId();
}
