package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import com.aldebex.soldatro.fitboard.core.R;

/**
 * [ Medium Core ] Heart rate target zone, level 3
 * 
 * Duration 10-40min, intensity 70-80%
 */
@Deprecated
public class MediumCoreTargetZoneDTO extends HeartRateTargetZoneDTO {

	private static final long	serialVersionUID	= 1L;

	/**
	 * Default MediumCoreTargetZoneDTO Constructor
	 */
	public MediumCoreTargetZoneDTO() {
		super();
		// Init values with default ones
		initDefaultValues();
	}

	/**
	 * Copy Constructor
	 * 
	 * @param copy
	 * @throws IllegalArgumentException
	 */
	public MediumCoreTargetZoneDTO(com.soldatro.core.domain.model.monitoring.measure.HeartRateTargetZoneDTO copy)
			throws IllegalArgumentException {
		// The copy's level, duration and intensity are replaced right after by level 3, 10 to 40
		// minutes, 70 to 80 percent.
		super(copy);
		// Init values with default ones
		initDefaultValues();
	}

	/**
	 * Init values with default ones
	 */
	private void initDefaultValues() {
		this.setLevelNumber(3);
		// Duration 10-40min
		this.getDuration().setBottomMinutes(10);
		this.getDuration().setTopMinutes(40);
		// Intensity 70-80
		this.getIntensity().setBottomPercentage(70);
		this.getIntensity().setTopPercentage(80);
	}

	@Override
	public int getResourceColorId() {
		return R.color.mediumCoreTargetZoneColor;
	}

	@Override
	public int getResourceColorStringId() {
		return R.string.mediumCoreTargetZoneColorHexValue;
	}

	@Override
	public int getResourceIconId() {
		return R.drawable.medium_core_target;
	}

	@Override
	public int getResourceLabelId() {
		return R.string.mediumcoretargetzone_label;
	}

	@Override
	public int getResourcePulseBackgroundId() {
		return R.drawable.heartrate_mediumcoretargetzone_pulse;
	}

	@Override
	public int getResourceTargetLevelIconId() {
		return R.drawable.medium_core_targetzone_icon;
	}

	@Override
	public int getTargetLevelIndicatorResourceIconId() {
		return R.drawable.highly_core_target_indicator;
	}

}
