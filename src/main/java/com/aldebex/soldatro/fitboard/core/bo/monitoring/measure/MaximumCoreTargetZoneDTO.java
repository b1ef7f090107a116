package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import com.aldebex.soldatro.fitboard.core.R;

/**
 * [ Maximum Core ] Heart rate target zone, level 5
 * 
 * Duration 0-2min, intensity 90-100%
 */
@Deprecated
public class MaximumCoreTargetZoneDTO extends HeartRateTargetZoneDTO {

	private static final long	serialVersionUID	= 1L;

	/**
	 * Default MaximumCoreTargetZoneDTO Constructor
	 */
	public MaximumCoreTargetZoneDTO() {
		super();
		// Init to default values
		initDefaultValues();
	}

	/**
	 * Copy Constructor
	 * 
	 * @param copy
	 * @throws IllegalArgumentException
	 */
	public MaximumCoreTargetZoneDTO(com.soldatro.core.domain.model.monitoring.measure.HeartRateTargetZoneDTO copy) throws IllegalArgumentException {
		// The copy's level, duration and intensity are replaced right after by level 5, 0 to 2
		// minutes, 90 to 100 percent.
		super(copy);
		// Init to default values
		initDefaultValues();
	}

	/**
	 * Initialize to default values
	 */
	private void initDefaultValues() {
		// A bottom of 0 minutes makes this the only zone with an open lower duration; 100 percent
		// is the top of the intensity scale.
		this.setLevelNumber(5);
		// Duration 0-2min
		this.getDuration().setBottomMinutes(0);
		this.getDuration().setTopMinutes(2);
		// Intensity 90-100%
		this.getIntensity().setBottomPercentage(90);
		this.getIntensity().setTopPercentage(100);
	}

	@Override
	public int getResourceColorId() {
		return R.color.maximumCoreTargetZoneColor;
	}

	@Override
	public int getResourceColorStringId() {
		return R.string.maximumCoreTargetZoneColorHexValue;
	}

	@Override
	public int getResourceIconId() {
		return R.drawable.max_core_target;
	}

	@Override
	public int getResourceLabelId() {
		return R.string.maximumcoretargetzone_label;
	}

	@Override
	public int getResourcePulseBackgroundId() {
		return R.drawable.heartrate_maximumcoretargetzone_pulse;
	}

	@Override
	public int getResourceTargetLevelIconId() {
		return R.drawable.max_core_targetzone_icon;
	}

	@Override
	public int getTargetLevelIndicatorResourceIconId() {
		return R.drawable.highly_core_target_indicator;
	}

}
