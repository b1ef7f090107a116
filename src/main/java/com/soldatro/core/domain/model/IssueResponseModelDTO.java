/*
 * Serializable proposed response for an issue, holding a display label, a translation code and a
 * value of any type.
 */
package com.soldatro.core.domain.model;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

/**
 * Jackson writes and reads a "type" property naming this class; JSON without one still
 * deserializes as IssueResponseModelDTO.
 */
@JsonTypeInfo( use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = IssueResponseModelDTO.class )
@JsonTypeName("IssueResponseModelDTO")
public class IssueResponseModelDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String            label;
    private TranslatingCode   labelTranslationCode;
    /**
     * Declared as Object, so Jackson restores it from JSON as its default types, such as strings,
     * numbers, lists or maps.
     */
    private Object            value;

    /**
     * @return the label
     */
    public String getLabel() {
        return label;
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
     * @param label the label to set
     */
    public void setLabel(String label) {
        this.label = label;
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

    /**
     * Plain constants; name() gives each identifier exactly as written, for example Score_Integer.
     */
    public enum ResponseType {
        Hours_Duration, Week_Duration_Qty, Day_of_Week, Score_Integer, TrainingGoal
    }

}
