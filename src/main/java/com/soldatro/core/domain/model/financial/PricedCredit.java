package com.soldatro.core.domain.model.financial;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

/**
 * <b>PricedCredit</b> class allow to price service. Its structure wraps a price and an instance of {@link CreditUsability}
 * to index the price on it service context
 * 
 * 
 * 
 */
@JsonTypeName("PricedCredit")
public class PricedCredit implements Serializable {

    /**
     * Pairs a Price with the use it applies to. Both start as null, and the use subtype survives
     * JSON through its "type" property.
     */
    private static final long serialVersionUID = 1L;
    // The sale price
    private Price             salePrice;
    // The CreditUsability of the priced credit class
    private CreditUsability   creditUsabilityKind;

    /**
     * @return the creditUsabilityKind
     */
    public CreditUsability getCreditUsabilityKind() {

        return creditUsabilityKind;
    }

    /**
     * @return the salePrice
     */
    public Price getSalePrice() {

        return salePrice;
    }

    /**
     * @param creditUsabilityKind
     *            the creditUsabilityKind to set
     */
    public void setCreditUsabilityKind(CreditUsability creditUsabilityKind) {

        this.creditUsabilityKind = creditUsabilityKind;
    }

    /**
     * @param salePrice
     *            the salePrice to set
     */
    public void setSalePrice(Price salePrice) {

        this.salePrice = salePrice;
    }
}
