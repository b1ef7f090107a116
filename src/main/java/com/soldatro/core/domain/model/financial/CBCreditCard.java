package com.soldatro.core.domain.model.financial;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * <b>CBCreditCard</b>
 * 
 */
@JsonTypeName("CBCreditCard")
public class CBCreditCard extends BankCreditCardKind {

    private static final long serialVersionUID = 1L;

    /**
     * Creates a credit card kind labelled "CB"
     */
    public CBCreditCard() {

        super();
        // The label is fixed when the object is built. A label read from JSON is applied
        // afterwards through the setter and replaces it.
        this.setLabel("CB");
    }
}
