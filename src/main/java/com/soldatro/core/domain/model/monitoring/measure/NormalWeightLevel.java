package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Covers body mass index from 18.51 to 25. These fixed bounds come from code, not from stored
 * data, which is why they are ignored by JSON.
 */
@JsonTypeName("NormalWeightLevel")
public class NormalWeightLevel extends WeightLevel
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
    public NormalWeightLevel() {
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
        // Upper bound 25. The over-weight level starts at 25.1, so a value such as 25.05 falls in
        // neither level.
        return 25;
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
        // Lower bound 18.51.
        return 18.51;
    }
}
