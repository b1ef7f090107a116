package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import com.aldebex.soldatro.fitboard.core.R;

/**
 * Bean Class to implements the <veryLight core target level> and the underlying
 * codes to use in domain layer.
 * This class define the adequate heart rate target
 * zone DTO attributes corresponding to the level facing domain
 * functionalities.
 * */
@Deprecated
public class VeryLightCoreTargetZoneDTO extends HeartRateTargetZoneDTO {


	private static final long serialVersionUID = 1L;

	/** default constructor definition with default target level index
	 * value = 1
	 * and the associated default values for other targetZone attributes */
	public VeryLightCoreTargetZoneDTO() {
		super();
		/* initialising default values*/
		initDefaultValues();
	}

	/** Initialising all the default values required for a targetZone
	 * managed in the soldaTro system */
	private void initDefaultValues() {
		// Fixes this zone to level 1, 20 to 40 minutes and 50 to 60 percent intensity. Duration
		// and intensity must already exist, because the setters are called on them directly.
		setLevelNumber(1);
		getDuration().setBottomMinutes(20);
		getDuration().setTopMinutes(40);
		getIntensity().setBottomPercentage(50);
		getIntensity().setTopPercentage(60);	
	}


	public VeryLightCoreTargetZoneDTO(com.soldatro.core.domain.model.monitoring.measure.HeartRateTargetZoneDTO dto)
			throws IllegalArgumentException {
		// The defaults are applied after super(dto), so they overwrite any level, duration or
		// intensity copied from the source.
		super(dto);
		/* initialising default values*/
		initDefaultValues();
	}

	@Override
	public int getResourceColorId() {
		return R.color.veryLightCoreTargetZoneColor;
	}

	@Override
	public int getResourceColorStringId() {
		return R.string.veryLightCoreTargetZoneColorHexValue;
	}

	@Override
	public int getResourceLabelId() {
		return R.string.verylightcoretargetzone_label;
	}


	@Override
    public int getResourcePulseBackgroundId() {
	    return R.drawable.heartrate_verylightcoretargetzone_pulse;
    }

	@Override
    public int getResourceIconId() {
		return R.drawable.verylight_core_target;
    }

    @Override
    public int getResourceTargetLevelIconId() {
        return R.drawable.verylight_core_targetzone_icon;
    }

	@Override
	public int getTargetLevelIndicatorResourceIconId() {
		return R.drawable.highly_core_target_indicator;
	}
}
