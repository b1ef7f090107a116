package com.soldatro.core.domain.model.financial;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.commerce.StorageSpace;
import com.soldatro.core.domain.model.profiling.UserAccount;

/**
 * <b>StorageSpaceValueOffer</b> represent a dedicated credit values offer for a storage space.
 * It's default implementation is based on a MongoDB persistence rapport based on the @{@link org.jongo.marshall.jackson.oid}
 * 
 * 
 */
@JsonTypeName("StorageSpaceValueOffer")
public class StorageSpaceValueOffer extends CommercialOffer {

    /**
     * Subtype "StorageSpaceValueOffer". It adds the owner, the space, a credit pricing offer and a
     * size to the dated offer.
     */
    private static final long      serialVersionUID = 1L;
    // The agreement member that owns the storage space concerned by the credit negotiation
    private UserAccount            pricedBy;
    // The purposed storage space negotiated
    private StorageSpace           storageSpace;
    // The storage space offer value for agreement members
    private CreditPricingOffer     userOfferValue;
    // The bought storage space quantity during the offer period (in megaoctets)
    private Double                 offerStorageSpaceSizeInMegaOctets;

    /**
     * @return the offerStorageSpaceSizeInMegaOctets
     */
    public Double getOfferStorageSpaceSizeInMegaOctets() {

        // Size in megaoctets as a Double. It is null until set, and its sign is not checked.
        return offerStorageSpaceSizeInMegaOctets;
    }

    /**
     * @return the pricedBy
     */
    public UserAccount getPricedBy() {

        return pricedBy;
    }

    /**
     * @return the storageSpace
     */
    public StorageSpace getStorageSpace() {

        return storageSpace;
    }

    /**
     * @return the userOfferValue
     */
    public CreditPricingOffer getUserOfferValue() {

        // Returns a full CreditPricingOffer that carries its own dates and id, separate from this
        // offer's.
        return userOfferValue;
    }

    /**
     * @param offerStorageSpaceSizeInMegaOctets
     *            the offerStorageSpaceSizeInMegaOctets to set
     */
    public void setOfferStorageSpaceSizeInMegaOctets(Double offerStorageSpaceSizeInMegaOctets) {

        this.offerStorageSpaceSizeInMegaOctets = offerStorageSpaceSizeInMegaOctets;
    }

    /**
     * @param pricedBy
     *            the pricedBy to set
     */
    public void setPricedBy(UserAccount pricedBy) {

        this.pricedBy = pricedBy;
    }

    /**
     * @param storageSpace
     *            the storageSpace to set
     */
    public void setStorageSpace(StorageSpace storageSpace) {

        this.storageSpace = storageSpace;
    }

    /**
     * @param userOfferValue
     *            the userOfferValue to set
     */
    public void setUserOfferValue(CreditPricingOffer userOfferValue) {

        this.userOfferValue = userOfferValue;
    }
}
