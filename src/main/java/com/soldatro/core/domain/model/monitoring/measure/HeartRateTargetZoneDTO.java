package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

/**
 * Class modelling a heart rate target zone to reach, kept in memory the waited
 * timing and intensity.
 * 
 */
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, use = JsonTypeInfo.Id.NAME, property = "type", defaultImpl = HeartRateTargetZoneDTO.class)
@JsonSubTypes({
		@JsonSubTypes.Type(name = "HighlyCoreTargetZoneDTO", value = HighlyCoreTargetZoneDTO.class),
		@JsonSubTypes.Type(name = "LightCoreTargetZoneDTO", value = LightCoreTargetZoneDTO.class),
		@JsonSubTypes.Type(name = "MaximumCoreTargetZoneDTO", value = MaximumCoreTargetZoneDTO.class),
		@JsonSubTypes.Type(name = "MediumCoreTargetZoneDTO", value = MediumCoreTargetZoneDTO.class),
		@JsonSubTypes.Type(name = "RestingCoreTargetZoneDTO", value = RestingCoreTargetZoneDTO.class),
		@JsonSubTypes.Type(name = "VeryLightCoreTargetZoneDTO", value = VeryLightCoreTargetZoneDTO.class),
})
@JsonTypeName("HeartRateTargetZoneDTO")
public abstract class HeartRateTargetZoneDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	/** Customer duration for the heart rate measure on the target zone. */
	private HeartRateMeasureDurationDTO duration;
	private HeartRateIntensityDTO intensity;
	/** Level number for this target zone. */
	private int levelNumber = 0;
	private PhysiologicalResultDTO waitedResult;

	public HeartRateTargetZoneDTO() {
		initializeDefaultValues();
	}

	private void initializeDefaultValues() {

		setDuration(new HeartRateMeasureDurationDTO());
		setWaitedResult(new PhysiologicalResultDTO());
		setIntensity(new HeartRateIntensityDTO());
	}

	/**
	 * @return the duration
	 */
	public HeartRateMeasureDurationDTO getDuration() {
		return duration;
	}

	/**
	 * @return the intensity
	 */
	public HeartRateIntensityDTO getIntensity() {
		return intensity;
	}

	/**
	 * @return the levelNumber
	 */
	public int getLevelNumber() {
		return levelNumber;
	}

	/**
	 * @return the waitedResult
	 */
	public PhysiologicalResultDTO getWaitedResult() {
		return waitedResult;
	}

	// Checks a percentage, not a heart rate, against the zone's bounds, with both ends inclusive.
	// For example, 90 is inside the 80–90 zone. This differs from HeartRateScale.getZone.
	public boolean isInIntensityScale(int value) {

		boolean isInScale = false;

		isInScale = (	value >= getIntensity().getBottomPercentage() &&
						value <= getIntensity().getTopPercentage());

		return isInScale;
	}

	/**
	 * @param duration the duration to set
	 */
	public void setDuration(HeartRateMeasureDurationDTO duration) {
		this.duration = duration;
	}

	/**
	 * @param intensity the intensity to set
	 */
	public void setIntensity(HeartRateIntensityDTO intensity) {
		this.intensity = intensity;
	}

	/**
	 * @param levelNumber the levelNumber to set
	 */
	public void setLevelNumber(int levelNumber) {
		this.levelNumber = levelNumber;
	}

	/**
	 * @param waitedResult the waitedResult to set
	 */
	public void setWaitedResult(PhysiologicalResultDTO waitedResult) {
		this.waitedResult = waitedResult;
	}
}
