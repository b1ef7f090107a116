package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("MediumCoreTargetZone")
public class MediumCoreTargetZone extends HeartRateTargetZone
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
    //__________________________________________________|
    // No local attributes.

    //__________________________________________________
    //
    // INSTANCE METHODS
    //__________________________________________________

    /**
     * Constructor
     */
    public MediumCoreTargetZone() {
        super();
        this.initDefaultValues();
    }

    /**
     * Initialize the default values of the default constructor.
     * <p>
     */
    @JsonIgnore
    private void initDefaultValues() {

        // These defaults are level 3, a duration of 10 to 40 minutes and an intensity of 70 to 80
        // percent. They run after the parent constructor, so they override whatever it set.
        // getDuration and getIntensity must already be non-null by this point.
        this.setLevelNumber(3);
        this.getDuration().setBottomMinutes(10);
        this.getDuration().setTopMinutes(40);
        this.getIntensity().setBottomPercentage(70);
        this.getIntensity().setTopPercentage(80);
    }
}
