package com.soldatro.core.domain.model;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.service.validator.EmailValidator;
import com.soldatro.core.domain.service.validator.PhoneNumberValidator;
import com.soldatro.core.domain.service.validator.ValidatorDelegate;

/**
 * Missing or unknown "type" values deserialize as ValidatorDelegate, since this class is abstract.
 */
@JsonSubTypes( {@JsonSubTypes.Type( value = EmailValidator.class, name = "EmailValidator" ),
        @JsonSubTypes.Type(value = PhoneNumberValidator.class, name = "PhoneNumberValidator"),
        @JsonSubTypes.Type( value = ValidatorDelegate.class, name = "ValidatorDelegate" )} )
@JsonTypeInfo( use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = ValidatorDelegate.class )
@JsonTypeName("IssueResponseValueValidator")
public abstract class IssueResponseValueValidator {
    /**
     * Used to show an example of validated response value
     * @return string value of sample
     */
    public String getSample() {
        // Null by default. IssueModelDTO.setToApply copies a non-null sample into responseSample.
        return null;
    }
    /**
     * Indicates if the parameter value looks valid or not
     *
     * @param value This is a possible value of an IssueResponseDTO value
     * @return boolean
     */
    public abstract boolean isValid(Object value);
}
