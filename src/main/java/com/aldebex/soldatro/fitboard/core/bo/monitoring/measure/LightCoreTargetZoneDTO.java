/*
 * Heart rate target zone fixed at level 2, with a 40-80 minute duration band and a 60-70%
 * intensity band. Both constructors let the superclass build the object first and then call
 * initDefaultValues to set the level and the bounds. The overrides map this zone to its color,
 * string and drawable resource ids in the generated R class.
 */
package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import com.aldebex.soldatro.fitboard.core.R;

/**
 * [ Light Core ] Heart rate target zone, level 2 <br/>
 * 
 * Duration 40-80min, intensity 60-70%<br/>
 */
@Deprecated
public class LightCoreTargetZoneDTO extends HeartRateTargetZoneDTO {

    private static final long serialVersionUID = 1L;

    /**
     * Default LightCoreTargetZoneDTO Constructor
     */
    public LightCoreTargetZoneDTO() {
        super();
        // Init to default values
        initDefaultValues();
    }

    /*
     * Copy Constructor @param copy @throws IllegalArgumentException
     */
    public LightCoreTargetZoneDTO(
            com.soldatro.core.domain.model.monitoring.measure.HeartRateTargetZoneDTO copy)
            throws IllegalArgumentException {
        // super(copy) runs first, so initDefaultValues afterwards replaces any level, duration and
        // intensity bounds it set; a copied zone ends up as level 2, 40-80 min, 60-70%.
        super(copy);
        // Init to default values
        initDefaultValues();
    }

    /**
     * Initialize to default values
     */
    private void initDefaultValues() {
        // Relies on getDuration() and getIntensity() returning non-null objects once the
        // superclass constructor has run; otherwise these calls throw NullPointerException.
        this.setLevelNumber(2);
        // Duration 40-80min
        this.getDuration().setBottomMinutes(40);
        this.getDuration().setTopMinutes(80);
        // Intensity 60-70%
        this.getIntensity().setBottomPercentage(60);
        this.getIntensity().setTopPercentage(70);
    }

    /**
     * Each id comes from the generated R class, so renaming a resource means changing the matching
     * return here.
     */
    @Override
    public int getResourceColorId() {
        return R.color.lightCoreTargetZoneColor;
    }

    @Override
    public int getResourceColorStringId() {
        return R.string.lightCoreTargetZoneColorHexValue;
    }

    @Override
    public int getResourceIconId() {
        return R.drawable.light_core_target;
    }

    @Override
    public int getResourceLabelId() {
        return R.string.lightcoretargetzone_label;
    }

    @Override
    public int getResourcePulseBackgroundId() {
        return R.drawable.heartrate_lightcoretargetzone_pulse;
    }

    @Override
    public int getResourceTargetLevelIconId() {
        return R.drawable.light_core_targetzone_icon;
    }

    @Override
    public int getTargetLevelIndicatorResourceIconId() {
        return R.drawable.highly_core_target_indicator;
    }

}
