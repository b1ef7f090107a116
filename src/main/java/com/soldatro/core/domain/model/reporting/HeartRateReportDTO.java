/*
 * Transfer form of a heart rate report that carries values already derived, such as the average
 * target zone and the maximum heart rate, next to the activities, measured rates, workout and
 * subject account. Equality is decided in tiers. It checks the same reference first, then matching
 * localId when both sides have one, then matching workout and subject when both sides have both.
 * In any other case two instances are unequal. hashCode returns one constant so that this tiered
 * equals never breaks the hash contract.
 */
package com.soldatro.core.domain.model.reporting;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.monitoring.measure.HeartRateTargetZoneDTO;
import com.soldatro.core.domain.model.profiling.UserAccountDTO;
import com.soldatro.core.domain.model.training.HeartRateDTO;
import com.soldatro.core.domain.model.training.TrainingSessionDTO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@JsonTypeName("HeartRateReportDTO")
public class HeartRateReportDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<ExerciseHeartRateMeasuredDTO> activities;

	/**
	 * Stored as set; nothing in this class computes it from measuredRates.
	 */
	private HeartRateTargetZoneDTO averageTargetedZone;
	private Date globalStartDate;
	private Date globalStopDate;

	/**
	 * Document identifier.
	 */
	private Long localId;
	/**
	 * The measured maximum heart rate value of participant.
	 */
	private Integer maximumSupportedHeartRateValue;
	private List<HeartRateDTO> measuredRates;

	private TrainingSessionDTO measuredWorkout;

	private UserAccountDTO subject;

	/**
	 * hashCode is a per-class constant, so hash-based collections treat equal instances as
	 * equal.
	 */
	@Override
	public boolean equals(Object o) {
		// Starts as reference equality, so the method returns true for the same object and false
		// for null or another type without further checks.
		boolean sameAnswer = (this == o);

		if ((o != null) && (this != o) && (o instanceof HeartRateReportDTO)) {
			HeartRateReportDTO mother = (HeartRateReportDTO) o;

			// localId wins when both are present: ids 5 and 7 give false even if workout and
			// subject match.
			if ((mother.getLocalId() != null) && (getLocalId() != null)) {
				sameAnswer = mother.getLocalId().equals(getLocalId());
			} else if ((mother.getMeasuredWorkout() != null) && (getMeasuredWorkout() != null)
					&& (mother.getSubject() != null) && (getSubject() != null)) {
				// Reached only when at least one localId is null; if either side lacks a workout
				// or a subject, the result stays false.
				sameAnswer = mother.getMeasuredWorkout().equals(getMeasuredWorkout())
						&& mother.getSubject().equals(getSubject());
			}
		}

		return sameAnswer;
	}

	/**
	 * The constant puts every instance in one hash bucket, so HashMap and HashSet lookups compare
	 * against all stored reports.
	 */
	@Override
	public int hashCode() {
		// equals may match on localId or on workout and subject, so no single key is shared by
		// every equal pair; one value for all instances keeps hashCode consistent with equals.
		return HeartRateReportDTO.class.hashCode();
	}

	public List<ExerciseHeartRateMeasuredDTO> getActivities() {
		return activities;
	}

	public HeartRateTargetZoneDTO getAverageTargetedZone() {
		return averageTargetedZone;
	}

	public Date getGlobalStartDate() {
		return globalStartDate;
	}

	public Date getGlobalStopDate() {
		return globalStopDate;
	}

	public Long getLocalId() {
		return localId;
	}

	public Integer getMaximumSupportedHeartRateValue() {
		return maximumSupportedHeartRateValue;
	}

	public List<HeartRateDTO> getMeasuredRates() {
		return measuredRates;
	}

	public TrainingSessionDTO getMeasuredWorkout() {
		return measuredWorkout;
	}

	public UserAccountDTO getSubject() {
		return subject;
	}

	public void setActivities(List<ExerciseHeartRateMeasuredDTO> activities) {
		this.activities = activities;
	}

	public void setAverageTargetedZone(HeartRateTargetZoneDTO averageTargetedZone) {
		this.averageTargetedZone = averageTargetedZone;
	}

	public void setGlobalStartDate(Date globalStartDate) {
		this.globalStartDate = globalStartDate;
	}

	public void setGlobalStopDate(Date globalStopDate) {
		this.globalStopDate = globalStopDate;
	}

	public void setLocalId(Long localId) {
		this.localId = localId;
	}

	public void setMaximumSupportedHeartRateValue(Integer maximumSupportedHeartRateValue) {
		this.maximumSupportedHeartRateValue = maximumSupportedHeartRateValue;
	}

	public void setMeasuredRates(List<HeartRateDTO> measuredRates) {
		this.measuredRates = measuredRates;
	}

	public void setMeasuredWorkout(TrainingSessionDTO measuredWorkout) {
		this.measuredWorkout = measuredWorkout;
	}

	public void setSubject(UserAccountDTO subject) {
		this.subject = subject;
	}
}
