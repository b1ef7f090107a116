package com.soldatro.core.domain.model.financial;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.profiling.UserAccount;

/**
 * <b>CreditPricingOffer</b> is a credit pricing offer.<br>
 * It reference the unitary credit price proposal offered to users.
 * 
 * @see Price
 * @see com.soldatro.core.domain.model.commerce.sales.CreditSale
 * 
 */
@JsonTypeName("CreditPricingOffer")
public class CreditPricingOffer extends CommercialOffer {

    /**
     * Subtype "CreditPricingOffer". Pairs a priced credit with the account that set the price and
     * a credit quantity.
     */
    private static final long serialVersionUID = 1L;
    // A reference to the user account that price the offer
    private UserAccount       pricedBy;
    // The priced credit of the offer
    private PricedCredit      offerPrice;
    // The quantity of credit values for the defined price (-1 by default)
    private int               quantityOfCreditValuesForPrice = -1;

    /**
     * @return the offerPrice
     */
    public PricedCredit getOfferPrice() {

        // May be null. Nothing here ties this price to the quantity field.
        return offerPrice;
    }

    /**
     * @return the pricedBy
     */
    public UserAccount getPricedBy() {

        return pricedBy;
    }

    /**
     * @return the quantityOfCreditValuesForPrice
     */
    public int getQuantityOfCreditValuesForPrice() {

        // The field is a primitive int, so it is never null; -1 is what remains when no quantity
        // has been set.
        return quantityOfCreditValuesForPrice;
    }

    /**
     * @param offerPrice
     *            the offerPrice to set
     */
    public void setOfferPrice(PricedCredit offerPrice) {

        this.offerPrice = offerPrice;
    }

    /**
     * @param pricedBy
     *            the pricedBy to set
     */
    public void setPricedBy(UserAccount pricedBy) {

        this.pricedBy = pricedBy;
    }

    /**
     * @param quantityOfCreditValuesForPrice
     *            the quantityOfCreditValuesForPrice to set
     */
    public void setQuantityOfCreditValuesForPrice(int quantityOfCreditValuesForPrice) {

        this.quantityOfCreditValuesForPrice = quantityOfCreditValuesForPrice;
    }
}
