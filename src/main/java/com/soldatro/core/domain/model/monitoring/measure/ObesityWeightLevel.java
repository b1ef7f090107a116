package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Covers body mass index from 30.1 to 35. The bounds are fixed in code and ignored by JSON.
 */
@JsonTypeName("ObesityWeightLevel")
public class ObesityWeightLevel extends WeightLevel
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
    // INSTANCE METHODS
    //__________________________________________________

    /**
     * Constructor
     */
    public ObesityWeightLevel() {
        super();
    }

    /**
     * Getter
     * <p>
     *
     * @return double value which correspond at the maximum bearable body mass index of this level.
     */
    @Override
    @JsonIgnore
    public double getBodyMassIndexHighValue() {
        // Upper bound 35. Nothing in this level covers values above it.
        return 35;
    }


    /**
     * Getter
     * <p>
     *
     * @return double value which correspond at the minimum bearable body mass index of this level.
     */
    @Override
    @JsonIgnore
    public double getBodyMassIndexLowValue() {
        // Lower bound 30.1. The over-weight level ends at 30, so values between 30 and 30.1 fall
        // in neither level.
        return 30.1;
    }
}
