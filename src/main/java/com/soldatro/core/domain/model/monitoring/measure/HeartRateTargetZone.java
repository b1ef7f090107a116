package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

/**
 * Class modelling a heart rate target zone to reach, kept in memory the waited
 * timing and intensity.
 * 
 */
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, use = JsonTypeInfo.Id.NAME, property = "type", defaultImpl = HeartRateTargetZone.class)
@JsonSubTypes({
		@JsonSubTypes.Type(name = "HighlyCoreTargetZone", value = HighlyCoreTargetZone.class),
		@JsonSubTypes.Type(name = "LightCoreTargetZone", value = LightCoreTargetZone.class),
		@JsonSubTypes.Type(name = "MaximumCoreTargetZone", value = MaximumCoreTargetZone.class),
		@JsonSubTypes.Type(name = "MediumCoreTargetZone", value = MediumCoreTargetZone.class),
		@JsonSubTypes.Type(name = "RestingCoreTargetZone", value = RestingCoreTargetZone.class),
		@JsonSubTypes.Type(name = "VeryLightCoreTargetZone", value = VeryLightCoreTargetZone.class), })
@JsonTypeName("HeartRateTargetZone")
public class HeartRateTargetZone implements Serializable {

	private static final long serialVersionUID = 1L;
	/** Customer duration for the heart rate measure on the target zone. */
	private HeartRateMeasureDuration duration;
	private HeartRateIntensity intensity;
	/** Level number for this target zone. */
	private int levelNumber = 0;
	private PhysiologicalResult waitedResult;

	public HeartRateTargetZone() {
		// The constructor always creates non-null duration, result and intensity objects, so
		// subclass constructors can call getDuration and getIntensity straight away.
		initializeDefaultValues();
	}

	@JsonIgnore
	private void initializeDefaultValues() {

		setDuration(new HeartRateMeasureDuration());
		setWaitedResult(new PhysiologicalResult());
		setIntensity(new HeartRateIntensity());
	}

	/**
	 * @return the duration
	 */
	public HeartRateMeasureDuration getDuration() {
		return duration;
	}

	/**
	 * @return the intensity
	 */
	public HeartRateIntensity getIntensity() {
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
	public PhysiologicalResult getWaitedResult() {
		return waitedResult;
	}

	/**
	 * @param duration the duration to set
	 */
	public void setDuration(HeartRateMeasureDuration duration) {
		this.duration = duration;
	}

	/**
	 * @param intensity the intensity to set
	 */
	public void setIntensity(HeartRateIntensity intensity) {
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
	public void setWaitedResult(PhysiologicalResult waitedResult) {
		this.waitedResult = waitedResult;
	}
}
