package com.soldatro.core.domain.model.financial;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;
import java.util.Currency;

/**
 * <b>Price</b> associate a value and its currency to represent an amount.<br>
 * This amount can be represented with or without tax.
 * 
 * 
 * 
 */
@JsonTypeName("Price")
public class Price implements Serializable {

    /**
     * Taxed and untaxed values are stored separately, and neither is derived here from the other
     * or from the tax. For example, 100 untaxed at 20% gives 120 taxed only if the caller sets
     * both values.
     */
    private static final long serialVersionUID = 1L;
    // The price ISO currency
    private Currency          currency;
    // The price value with tax
    private Double            taxedPriceValue;
    // The price value without tax
    private Double            withoutTaxPriceValue;
    // The unit price tax
    private Tax               tax;

    /**
     * @return the currency
     */
    public Currency getCurrency() {

        // Currency is the JDK type, so only codes the JDK knows can be held. It may still be null.
        return this.currency;
    }

    /**
     * @return the tax
     */
    public Tax getTax() {

        return tax;
    }

    /**
     * @return the taxedPriceValue
     */
    public Double getTaxedPriceValue() {

        return taxedPriceValue;
    }

    /**
     * @return the withoutTaxPriceValue
     */
    public Double getWithoutTaxPriceValue() {

        return this.withoutTaxPriceValue;
    }

    /**
     * @param currency
     *            the currency to set
     */
    public void setCurrency(Currency currency) {

        this.currency = currency;
    }

    /**
     * @param tax
     *            the tax to set
     */
    public void setTax(Tax tax) {

        this.tax = tax;
    }

    /**
     * @param taxedPriceValue
     *            the taxedPriceValue to set
     */
    public void setTaxedPriceValue(Double taxedPriceValue) {

        this.taxedPriceValue = taxedPriceValue;
    }

    /**
     * @param withoutTaxPriceValue
     *            the withoutTaxPriceValue to set
     */
    public void setWithoutTaxPriceValue(Double withoutTaxPriceValue) {

        this.withoutTaxPriceValue = withoutTaxPriceValue;
    }
}
