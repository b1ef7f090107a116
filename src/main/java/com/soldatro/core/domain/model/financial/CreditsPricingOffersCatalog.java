package com.soldatro.core.domain.model.financial;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;

import java.util.List;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * <b>CreditsPricingOffersCatalog</b> collect and memorize the posted credit pricing offers.
 * It's default implementation is based on a MongoDB persistence rapport based on the @{@link org.jongo.marshall.jackson.oid}
 * 
 * 
 * 
 */
@JsonTypeName("CreditsPricingOffersCatalog")
public class CreditsPricingOffersCatalog implements DomainObject {

    /**
     * Holds one reference offer plus a list of alternatives. Nothing here checks that the
     * reference also appears in the list, or that the list has no duplicates.
     */
    private static final long     serialVersionUID = 1L;
    // The credits price offer unique internal database engine identifier
    @MongoId
    @MongoObjectId
    private String                id;
    // The credit' value reference price offer
    private CreditPricingOffer    defaultCreditReferencePrice;
    // The credit' purposed offer prices
    private List<CreditPricingOffer> purposedCreditPrices;

    /**
     * @return the defaultCreditReferencePrice
     */
    public CreditPricingOffer getDefaultCreditReferencePrice() {

        return defaultCreditReferencePrice;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.soldatro.core.domain.model.DomainObject#getId()
     */
    @Override
    public String getId() {

        return id;
    }

    /**
     * @return the purposedCreditPrices
     */
    public List<CreditPricingOffer> getPurposedCreditPrices() {

        // Returns the held list itself, or null until one is set. Changes made through it alter
        // the catalog.
        return purposedCreditPrices;
    }

    /**
     * @param defaultCreditReferencePrice
     *            the defaultCreditReferencePrice to set
     */
    public void setDefaultCreditReferencePrice(
        CreditPricingOffer defaultCreditReferencePrice) {

        this.defaultCreditReferencePrice = defaultCreditReferencePrice;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.soldatro.core.domain.model.DomainObject#setId(java.lang.String)
     */
    @Override
    public void setId(String id) {

        this.id = id;
    }

    /**
     * @param purposedCreditPrices
     *            the purposedCreditPrices to set
     */
    public void setPurposedCreditPrices(
        List<CreditPricingOffer> purposedCreditPrices) {

        // Keeps the caller's list rather than a copy, so later changes to that list show up here.
        this.purposedCreditPrices = purposedCreditPrices;
    }
}
