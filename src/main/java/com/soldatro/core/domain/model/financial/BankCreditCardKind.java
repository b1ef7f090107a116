package com.soldatro.core.domain.model.financial;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

/**
 * <b>BankCreditCardKind</b> describe the kind (kind name) of credit card that backup the payment.
 * 
 * @see UserPaymentSolution
 * @see BankCreditCard
 * 
 */
@JsonSubTypes({
    // Each kind is written with its name in a "type" property. A missing or unknown name reads
    // back as a plain BankCreditCardKind whose label comes only from the JSON.
    @JsonSubTypes.Type(value = MasterCardCreditCard.class, name = "MasterCardCreditCard"),
    @JsonSubTypes.Type(value = CBCreditCard.class, name = "CBCreditCard"),
    @JsonSubTypes.Type(value = VisaCreditCard.class, name = "VisaCreditCard")
})
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, defaultImpl = BankCreditCardKind.class, property = "type", include = JsonTypeInfo.As.PROPERTY)
@JsonTypeName("BankCreditCardKind")
public class BankCreditCardKind implements Serializable {

    private static final long serialVersionUID = 1L;
    // The label of the credit card kind
    private String            label;

    /**
     * @return the label
     */
    public String getLabel() {

        return label;
    }

    /**
     * @param label
     *            the label to set
     */
    public void setLabel(String label) {

        this.label = label;
    }
}
