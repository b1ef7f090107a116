/*
 * Resting core heart rate target zone with level 0, a duration of 0 to 20 minutes and an intensity
 * of 0 to 50 percent. It also supplies the color, icon, label and pulse background resource ids
 * used to display it. Both constructors run the superclass constructor first and only then apply
 * these defaults.
 */
package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import com.aldebex.soldatro.fitboard.core.R;

/**
 * <p>
 * This class manages the resting core target zone concept.
 * </p>
 *
 */
@Deprecated
public class RestingCoreTargetZoneDTO extends HeartRateTargetZoneDTO {
	/** Class version for Serialization interface. */
    private static final long serialVersionUID = 1L;

    // =======================================================================
	// Constructors
	// =======================================================================
    
	public RestingCoreTargetZoneDTO() {
		super();
		initDefaultValues();
	}
	
	public RestingCoreTargetZoneDTO(com.soldatro.core.domain.model.monitoring.measure.HeartRateTargetZoneDTO instance)throws IllegalArgumentException {
		super(instance);
		// Runs after super(instance), so whatever the copy set for level number, duration bounds
		// and intensity bounds is replaced by the defaults below.
		initDefaultValues();

	}
	
	
	// =======================================================================
	// Methods
	// =======================================================================
	
	private void initDefaultValues() {
		setLevelNumber(0);
		//Default resting core target zone period of time is 20 minutes
		getDuration().setBottomMinutes(0);
		// Bounds are set on the objects returned by getDuration and getIntensity, so those objects
		// must already exist once the superclass constructor returns.
		getDuration().setTopMinutes(20);
		//Default resting core target zone intensity specialties
		getIntensity().setBottomPercentage(0);
		getIntensity().setTopPercentage(50);
	}	
	
	public int getResourceColorId() {
		return R.color.restingCoreTargetZoneColor;
	}

	public int getResourceColorStringId() {
		return R.string.restingCoreTargetZoneColorHexValue;
	}

	public int getResourceIconId() {
		return R.drawable.resting_core_target;
	}

	public int getResourceLabelId() {
		return R.string.restingcoretargetzone_label;
	}

	public int getResourcePulseBackgroundId() {
		return R.drawable.heartrate_restingcoretargetzone_pulse;
	}

	public int getResourceTargetLevelIconId() {
		return R.drawable.resting_core_targetzone_ico;
	}
	
	public int getTargetLevelIndicatorResourceIconId()  {
		return R.drawable.highly_core_target_indicator;
	}
}
