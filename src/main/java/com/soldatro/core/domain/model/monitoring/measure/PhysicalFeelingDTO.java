package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

/**
 * Subtype names must match the JSON "type" property. Missing or unknown names are read as
 * GoodFitnessDTO.
 */
@JsonSubTypes({
    @JsonSubTypes.Type(name = "GoodFitnessDTO", value = GoodFitnessDTO.class),
    @JsonSubTypes.Type(name = "PhysicallyFitDTO", value = PhysicallyFitDTO.class),
    @JsonSubTypes.Type(name = "PhysicallyVeryFitDTO", value = PhysicallyVeryFitDTO.class),
    @JsonSubTypes.Type(name = "PoorFitnessDTO", value = PoorFitnessDTO.class)
})
@JsonTypeInfo(defaultImpl = GoodFitnessDTO.class, include = JsonTypeInfo.As.PROPERTY, property = "type", use = JsonTypeInfo.Id.NAME)
@JsonTypeName("PhysicalFeelingDTO")
public abstract class PhysicalFeelingDTO implements Serializable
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
     * Integer value which indicates the level of the physic form reported by the practitioner in the training session
     * debriefing.
     */
    private int value;

    //__________________________________________________
    //
    // INSTANCE METHODS
    //__________________________________________________

    /**
     * Constructor
     */
    public PhysicalFeelingDTO() {
        super();
    }


    /**
     * Compares this physical feeling to the physical feeling passed as argument and returns true if they have the same value.
     * <p/>
     *
     * @param obj physical feeling to be compared for equality with this physical feeling
     *
     * @return <code>true</code> if the specified physical feeling has the same value as this physical feeling.
     * @see Object#hashCode()
     */
    @Override
    public boolean equals(Object obj) {

        // Only the integer value is compared, so two different subclasses holding the same value
        // are equal.
        boolean equal = true;

        if (obj != this) {

            // instanceof is false for null, so null is never equal.
            if ((!(obj instanceof PhysicalFeelingDTO)))
                equal = false;
            else {

                if (((PhysicalFeelingDTO) obj).getValue() != this.getValue())
                    equal = false;
            }
        }

        return equal;
    }


    /**
     * Hash code consistent with equals: only the value is used.
     */
    @Override
    public int hashCode() {
        return this.getValue();
    }


    /**
     * Getter
     * <p>
     * @return array of integer value which allow to accept the value of the sub-classes of this class.
     */
    public abstract int[] getLevelAuthorizedValues();


    /**
     * Getter
     * <p>
     * @return the value of this physic form of the practitioner.
     */
    public int getValue() {
        return this.value;
    }


    /**
     * Setter
     * <p>
     * The value is ignored when it is outside the range of the authorized values.
     * @param value the value of this physic form of the practitioner.
     */
    public void setValue(int value) {
        // Only the first and last entries of the array are checked, so it must be sorted ascending
        // and non-empty. For values {1,2,3}, 0 and 4 are ignored, and the field keeps its previous
        // value, which starts at 0.
        if (!(value < this.getLevelAuthorizedValues()[0] || value > this.getLevelAuthorizedValues()[this.getLevelAuthorizedValues().length - 1]))
            this.value = value;
    }


    /**
     * To String method.
     * <p>
     * @return String The value of this physic form of the practitioner.
     */
    @Override
    public String toString() {
        // Renders just the number, for example "2", with no subclass name.
        return Integer.toString(this.value);
    }
}
