package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("MediumCoreTargetZoneDTO")
public class MediumCoreTargetZoneDTO extends HeartRateTargetZoneDTO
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
    public MediumCoreTargetZoneDTO() {
        super();
        this.initDefaultValues();
    }

    /**
     * Initialize the default values of the default constructor.
     * <p>
     */
    private void initDefaultValues() {

        // These are the same defaults as the domain class (level 3, 10 to 40 minutes, 70 to 80
        // percent), and both must be changed together to stay aligned. The parent constructor must
        // already have created the duration and intensity objects.
        this.setLevelNumber(3);
        this.getDuration().setBottomMinutes(10);
        this.getDuration().setTopMinutes(40);
        this.getIntensity().setBottomPercentage(70);
        this.getIntensity().setTopPercentage(80);
    }
}
