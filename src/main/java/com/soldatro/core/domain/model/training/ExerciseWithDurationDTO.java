/*
 * Exercise DTO measured by time rather than repeats, holding planned and executed duration, target
 * and executed speed and velocity, and heart-rate limits. The planned duration is kept in step
 * with the superclass total time: the setter writes both, and the getter falls back to the
 * superclass value when no planned duration is set.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Jackson reads a type property: the name ExerciseWithStretchingDTO selects that subclass, and
 * input lacking the property is built as ExerciseWithDurationDTO through defaultImpl.
 */
@JsonSubTypes({
		@JsonSubTypes.Type(name = "ExerciseWithStretchingDTO", value = ExerciseWithStretchingDTO.class) })
@JsonTypeInfo(defaultImpl = ExerciseWithDurationDTO.class, include = JsonTypeInfo.As.PROPERTY, property = "type", use = JsonTypeInfo.Id.NAME)
@JsonTypeName("ExerciseWithDurationDTO")
public class ExerciseWithDurationDTO extends ExerciseDTO {

	private static final long serialVersionUID = 1L;
	private VelocityDTO appliedVelocity;
	// Duration actually performed, kept apart from the planned value and from the superclass total
	// time.
	private Double executedDurationInMinutes;
	private SpeedDTO executedSpeed;
	private HeartRateDTO maxHeartRateLevelPerformed;
	private HeartRateDTO maxHeartRateLevelToMaintain;
	private Double plannedDurationInMinutes;
	private SpeedDTO speedToMaintain;
	private VelocityDTO velocityToMaintain;

	public VelocityDTO getAppliedVelocity() {
		return appliedVelocity;
	}

	public Double getExecutedDurationInMinutes() {
		return executedDurationInMinutes;
	}

	public SpeedDTO getExecutedSpeed() {
		return executedSpeed;
	}

	public HeartRateDTO getMaxHeartRateLevelPerformed() {
		return maxHeartRateLevelPerformed;
	}

	public HeartRateDTO getMaxHeartRateLevelToMaintain() {
		return maxHeartRateLevelToMaintain;
	}

	// Falls back to the superclass total time, so a value set only through
	// setTotalTimeInMinutesToExecute still reads here as the planned duration.
	public Double getPlannedDurationInMinutes() {
		Double result = null;
		if (this.plannedDurationInMinutes != null) {
			result = this.plannedDurationInMinutes;
		} else {
			result = super.getTotalTimeInMinutesToExecute();
		}
		return result;
	}

	public SpeedDTO getSpeedToMaintain() {
		return speedToMaintain;
	}

	public VelocityDTO getVelocityToMaintain() {
		return velocityToMaintain;
	}

	public void setAppliedVelocity(VelocityDTO appliedVelocity) {
		this.appliedVelocity = appliedVelocity;
	}

	public void setExecutedDurationInMinutes(Double executedDurationInMinutes) {
		this.executedDurationInMinutes = executedDurationInMinutes;
	}

	public void setExecutedSpeed(SpeedDTO executedSpeed) {
		this.executedSpeed = executedSpeed;
	}

	public void setMaxHeartRateLevelPerformed(HeartRateDTO maxHeartRateLevelPerformed) {
		this.maxHeartRateLevelPerformed = maxHeartRateLevelPerformed;
	}

	public void setMaxHeartRateLevelToMaintain(HeartRateDTO maxHeartRateLevelToMaintain) {
		this.maxHeartRateLevelToMaintain = maxHeartRateLevelToMaintain;
	}

	// Mirrors the value into the superclass total time, so passing null clears both.
	public void setPlannedDurationInMinutes(Double plannedDurationInMinutes) {
		this.plannedDurationInMinutes = plannedDurationInMinutes;
		super.setTotalTimeInMinutesToExecute(this.plannedDurationInMinutes);
	}

	public void setSpeedToMaintain(SpeedDTO speedToMaintain) {
		this.speedToMaintain = speedToMaintain;
	}

	public void setVelocityToMaintain(VelocityDTO velocityToMaintain) {
		this.velocityToMaintain = velocityToMaintain;
	}

}
