package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import com.aldebex.soldatro.fitboard.core.R;

/**
 * [ Highly Core ] Heart rate target zone, level 4
 * 
 * Duration 2-10min, intensity 80-90%
 */
@Deprecated
public class HighlyCoreTargetZoneDTO extends HeartRateTargetZoneDTO {

	/**
	 * Serialization id for this zone subclass; change it only when the serialized form must stop
	 * being compatible.
	 */
	private static final long	serialVersionUID	= 1L;

	/**
	 * Default HighlyCoreTargetZoneDTO Constructor
	 */
	public HighlyCoreTargetZoneDTO() {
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
	public HighlyCoreTargetZoneDTO(com.soldatro.core.domain.model.monitoring.measure.HeartRateTargetZoneDTO copy) throws IllegalArgumentException {
		// The copy's level, duration and intensity are replaced by this zone's fixed values right
		// after, so only other copied fields survive.
		super(copy);
		// Init to default values
		initDefaultValues();
	}

	/**
	 * Initialize to default values
	 */
	private void initDefaultValues() {
		// Runs after the super constructor, so these fixed values always win over anything set
		// there: level 4, 2 to 10 minutes, 80 to 90 percent.
		this.setLevelNumber(4);
		// Duration 2-10min
		this.getDuration().setBottomMinutes(2);
		this.getDuration().setTopMinutes(10);
		// Intensity 80-90%
		this.getIntensity().setBottomPercentage(80);
		this.getIntensity().setTopPercentage(90);
	}

	@Override
	public int getResourceColorId() {
		return R.color.highlyCoreTargetZoneColor;
	}

	@Override
	public int getResourceColorStringId() {
		return R.string.highlyCoreTargetZoneColorHexValue;
	}

	@Override
	public int getResourceIconId() {
		return R.drawable.highly_core_target;
	}

	@Override
	public int getResourceLabelId() {
		return R.string.highlycoretargetzone_label;
	}

	@Override
	public int getResourcePulseBackgroundId() {
		return R.drawable.heartrate_highlycoretargetzone_pulse;
	}

	@Override
	public int getResourceTargetLevelIconId() {
		return R.drawable.highly_core_targetzone_icon;
	}

	@Override
	public int getTargetLevelIndicatorResourceIconId() {
		return R.drawable.highly_core_target_indicator;
	}

}
