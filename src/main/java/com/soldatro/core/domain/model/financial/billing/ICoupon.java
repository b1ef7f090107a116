package com.soldatro.core.domain.model.financial.billing;

import com.soldatro.core.domain.model.ICapability;

import java.util.Date;

public interface ICoupon extends ICapability {
    /**
     * REPEATING uses durationInMonths; ONCE and FOREVER use amountOff or percentOff.
     */
    public enum Duration {
        FOREVER,
        ONCE,
        REPEATING
    }

    /**
     * The amount off associated to this charge when duration is once or forever
     */
    Integer amountOff();

    Date created();

    String currency();

    Duration duration();

    /**
     * The months value associated to this charge when duration is repeating
     */
    Integer durationInMonths();

    String id();

    boolean isValid();

    Long maxRedemptions();

    /**
     * A coupon sets either percentOff or amountOff, so the unused one may be null.
     */
    Integer percentOff();

    Date redeemBy();

    Integer timesRedeemed();
}
