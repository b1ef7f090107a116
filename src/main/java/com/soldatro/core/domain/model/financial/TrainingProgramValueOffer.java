package com.soldatro.core.domain.model.financial;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.profiling.UserAccount;

/**
 * <b>TrainingProgramValueOffer</b> represent a dedicated credit values offer for a training program.
 * It's default implementation is based on a MongoDB persistence rapport based on the @{@link org.jongo.marshall.jackson.oid}
 * 
 * 
 */
@JsonTypeName("TrainingProgramValueOffer")
public class TrainingProgramValueOffer extends CommercialOffer {

    /**
     * Subtype "TrainingProgramValueOffer". It adds the poster, a credit value and the account
     * manager's percentage to the dated offer.
     */
    private static final long             serialVersionUID = 1L;
    // The agreement member that has posted the training program credit value offer
    private UserAccount                   pricedBy;
    // The training program offer value for every agreement members
    private CreditValue                   practicerOfferValue;
    // The training program offer account manager dedicated percentage
    private Double                        accountManagerDedicatedPercentage;

    /**
     * @return the accountManagerDedicatedPercentage
     */
    public Double getAccountManagerDedicatedPercentage() {

        // The percentage as stored. Nothing here checks its range or computes the account
        // manager's share.
        return accountManagerDedicatedPercentage;
    }

    /**
     * @return the practicerOfferValue
     */
    public CreditValue getPracticerOfferValue() {

        // Returned as held and may be null.
        return practicerOfferValue;
    }

    /**
     * @return the pricedBy
     */
    public UserAccount getPricedBy() {

        return pricedBy;
    }

    /**
     * @param accountManagerDedicatedPercentage
     *            the accountManagerDedicatedPercentage to set
     */
    public void setAccountManagerDedicatedPercentage(Double accountManagerDedicatedPercentage) {

        this.accountManagerDedicatedPercentage = accountManagerDedicatedPercentage;
    }

    /**
     * @param practicerOfferValue
     *            the practicerOfferValue to set
     */
    public void setPracticerOfferValue(CreditValue practicerOfferValue) {

        this.practicerOfferValue = practicerOfferValue;
    }

    /**
     * @param pricedBy
     *            the pricedBy to set
     */
    public void setPricedBy(UserAccount pricedBy) {

        this.pricedBy = pricedBy;
    }
}
