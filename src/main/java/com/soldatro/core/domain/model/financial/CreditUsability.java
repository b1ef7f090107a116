package com.soldatro.core.domain.model.financial;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

/**
 * <b>CreditUsability</b> describe the possible uses that may be achieved from consuming credit .
 * 
 * 
 */
@JsonSubTypes({
    // Uses are resolved from the "type" property. An unknown name yields a plain CreditUsability
    // that carries only its label.
    @JsonSubTypes.Type(value = TrainingSessionPaymentUsable.class, name = "TrainingSessionPaymentUsable"),
    @JsonSubTypes.Type(value = TrainingProgramPaymentUsable.class, name = "TrainingProgramPaymentUsable"),
    @JsonSubTypes.Type(value = StorageSpacePaymentUsable.class, name = "StorageSpacePaymentUsable")
})
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, defaultImpl = CreditUsability.class, property = "type", include = JsonTypeInfo.As.PROPERTY)
@JsonTypeName("CreditUsability")
public class CreditUsability implements Serializable {

    private static final long serialVersionUID = 1L;
    // The description label of the credit' value
    private String            label;

    /**
     * @return the label
     */
    public String getLabel() {

        // The label is free text and may be null; the use itself is identified by the subtype, not
        // by this value.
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
