package com.soldatro.core.domain.model.financial;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * <b>MasterCardCreditCard</b>
 * 
 */
@JsonTypeName("MasterCardCreditCard")
public class MasterCardCreditCard extends BankCreditCardKind {

    private static final long serialVersionUID = 1L;

    /**
     * Creates a credit card kind labelled "Master card"
     */
    public MasterCardCreditCard() {

        super();
        // Every new instance starts with this label, until any label read from JSON replaces it.
        this.setLabel("Master card");
    }
}
