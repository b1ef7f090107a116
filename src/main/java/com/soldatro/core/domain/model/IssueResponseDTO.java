package com.soldatro.core.domain.model;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;
import java.util.Date;

/**
 * Unknown or missing "type" values deserialize as IssueResponseDTO.
 */
@JsonTypeInfo( use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = IssueResponseDTO.class )
@JsonTypeName("IssueResponseDTO")
public class IssueResponseDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * value is untyped; its meaning depends on the issue model's responseTypeToGet.
     */
    private TranslatingCode   labelTranslationCode;
    private Object            value;
    private Date              at;

    /**
     * @return the at
     */
    public Date getAt() {
        return at;
    }

    /**
     * @return the labelTranslationCode
     */
    public TranslatingCode getLabelTranslationCode() {
        return labelTranslationCode;
    }

    /**
     * @return the value
     */
    public Object getValue() {
        return value;
    }

    /**
     * @param at the at to set
     */
    public void setAt(Date at) {
        this.at = at;
    }

    /**
     * @param labelTranslationCode the labelTranslationCode to set
     */
    public void setLabelTranslationCode(TranslatingCode labelTranslationCode) {
        this.labelTranslationCode = labelTranslationCode;
    }

    /**
     * @param value the value to set
     */
    public void setValue(Object value) {
        this.value = value;
    }
}
