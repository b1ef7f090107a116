package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Subtype names must match the JSON "type" property. Missing or unknown names are read as
 * GoodFitness.
 */
@JsonSubTypes({
    @JsonSubTypes.Type(name = "GoodFitness", value = GoodFitness.class),
    @JsonSubTypes.Type(name = "PhysicallyFit", value = PhysicallyFit.class),
    @JsonSubTypes.Type(name = "PhysicallyVeryFit", value = PhysicallyVeryFit.class),
    @JsonSubTypes.Type(name = "PoorFitness", value = PoorFitness.class)
})
@JsonTypeInfo(defaultImpl = GoodFitness.class, include = JsonTypeInfo.As.PROPERTY, property = "type", use = JsonTypeInfo.Id.NAME)
@JsonTypeName("PhysicalFeeling")
public class PhysicalFeeling extends MeasureValue
{
    //__________________________________________________
    //
    // CLASS ATTRIBUTES
    //__________________________________________________
    /**
     * Version number of the serialized class.
     */
    private static final long serialVersionUID = 1L;

    //__________________________________________________
    //
    // INSTANCE ATTRIBUTES
    //__________________________________________________
    /**
     * String value which indicates the label of the level of the physic form reported by the practitioner in the training session
     * debriefing.
     */
    private String label;

    /**
     * Value which indicates the level of the physic form reported by the practitioner in the training session debriefing.
     */
    private FeelingLevel level;

    //__________________________________________________
    //
    // INSTANCE METHODS
    //__________________________________________________

    /**
     * Constructor
     */
    public PhysicalFeeling() {
        super();
    }


    //__________________________________________________
    //
    // ACCESSORS
    //__________________________________________________

    public String getLabel() {
        return label;
    }

    public FeelingLevel getLevel() {
        return level;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLevel(FeelingLevel level) {
        this.level = level;
    }

    //__________________________________________________
    //
    // I.MeasureValue API
    //__________________________________________________

    /**
     * The current measure value absorb the label and the level of the physical feeling specified in parameter.
     * <p>
     * @param value The measure value which contains the new label and level.
     */
    @Override
    @JsonIgnore
    public void merge(MeasureValue value) {

        // The date and theme are merged first, so they are applied even when the argument turns
        // out not to be a PhysicalFeeling.
        super.merge(value);

        // A non-PhysicalFeeling argument makes the cast throw. The exception is swallowed, so only
        // the base fields are merged.
        try {

            PhysicalFeeling     physicalFeeling = (PhysicalFeeling) value;

            if (physicalFeeling != null) {

                // An empty label is treated like null and never overwrites the current label.
                if (physicalFeeling.getLabel() != null && !physicalFeeling.getLabel().equals(""))
                    this.setLabel(physicalFeeling.getLabel());

                if (physicalFeeling.getLevel() != null)
                    this.setLevel(physicalFeeling.getLevel());
            }

        } catch (Exception e) {}

    }
}
