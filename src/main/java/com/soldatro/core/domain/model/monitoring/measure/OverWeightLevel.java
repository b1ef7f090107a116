package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Covers body mass index from 25.1 to 30. The bounds are fixed in code and ignored by JSON.
 */
@JsonTypeName("OverWeightLevel")
public class OverWeightLevel extends WeightLevel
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
    public OverWeightLevel() {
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
        // Upper bound 30. The obesity level starts at 30.1.
        return 30;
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
        // Lower bound 25.1. The normal level ends at 25.
        return 25.1;
    }
}
