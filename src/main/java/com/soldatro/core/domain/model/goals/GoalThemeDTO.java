/*
 * Carries a goal theme to the client as a translation code plus a color resource id. Jackson adds
 * a "type" property with the registered name, so the four listed subclasses read back as their own
 * classes, and JSON without that property falls back to plain GoalThemeDTO.
 */
package com.soldatro.core.domain.model.goals;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.TranslatingCode;

import java.io.Serializable;

/**
 * The type id is written as a property inside the same JSON object, next to the two data fields.
 */
@JsonTypeInfo(use=JsonTypeInfo.Id.NAME, property="type", defaultImpl=GoalThemeDTO.class, include=JsonTypeInfo.As.PROPERTY)
@JsonSubTypes({ 
    // Each name here must match the JsonTypeName on its subclass, or that subclass will not
    // resolve when read back.
    @JsonSubTypes.Type(name="HealthGoalThemeDTO", value=HealthGoalThemeDTO.class),
    @JsonSubTypes.Type(name="PhysicalGoalThemeDTO", value=PhysicalGoalThemeDTO.class),
    @JsonSubTypes.Type(name="SocialGoalThemeDTO", value=SocialGoalThemeDTO.class),
    @JsonSubTypes.Type(name="TrainingGoalThemeDTO", value=TrainingGoalThemeDTO.class)
})
@JsonTypeName("GoalThemeDTO")
public class GoalThemeDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A entry to a properties resource which associate a generic Corporal theme value with a readable and translated description.
     * */
    private TranslatingCode labelTranslationCode;
    
    /**
     * Reference to an colorId that represents the domain objects family related.
     * */
    private int referenceColorResourceId;
    
    public TranslatingCode getLabelTranslationCode() {
        return labelTranslationCode;
    }
    
    // This is an int, not an Integer, so it holds 0 until a value is set.
    public int getReferenceColorResourceId() {
        return referenceColorResourceId;
    }
    
    public void setLabelTranslationCode(TranslatingCode labelTranslationCode) {
        this.labelTranslationCode = labelTranslationCode;
    }
    
    public void setReferenceColorResourceId(int referenceColorResourceId) {
        this.referenceColorResourceId = referenceColorResourceId;
    }
}
