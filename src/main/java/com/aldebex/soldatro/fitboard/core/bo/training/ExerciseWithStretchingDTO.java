/*
 * Holds a stretching exercise's heart-rate limits and its planned and executed durations, copied
 * from the domain model's exercise of the same name. The copy constructor hands the domain object
 * to the parent first, then copies both durations and wraps each heart rate that is present in a
 * new HeartRateDTO. The planned duration is tied to the parent's total execution time: setting it
 * writes that total too, and reading it falls back to that total when it is unset.
 */
package com.aldebex.soldatro.fitboard.core.bo.training;

@Deprecated
public class ExerciseWithStretchingDTO extends ExerciseDTO {

	private static final long serialVersionUID = 1L;

	private HeartRateDTO maxHeartRateLevelToMaintain;
	private HeartRateDTO maxHeartRateLevelPerformed;
	private Double plannedDurationInMinutes;
	private Double executedDurationInMinutes;

	public ExerciseWithStretchingDTO() {
		super();
	}

	public ExerciseWithStretchingDTO(com.soldatro.core.domain.model.training.ExerciseWithStretchingDTO exerciseDTO) {
		super(exerciseDTO);
		// This setter also overwrites the total time that super(exerciseDTO) just set, and it does
		// so even when the domain duration is null.
		setPlannedDurationInMinutes(exerciseDTO.getPlannedDurationInMinutes());
		setExecutedDurationInMinutes(exerciseDTO.getExecutedDurationInMinutes());
		// Missing heart rates are skipped, so these fields stay null rather than holding an empty
		// HeartRateDTO.
		if (exerciseDTO.getMaxHeartRateLevelToMaintain() != null) {
			setMaxHeartRateLevelToMaintain(new HeartRateDTO(exerciseDTO.getMaxHeartRateLevelToMaintain()));
		}
		if (exerciseDTO.getMaxHeartRateLevelPerformed() != null) {
			setMaxHeartRateLevelPerformed(new HeartRateDTO(exerciseDTO.getMaxHeartRateLevelPerformed()));
		}
	}

	@Override
	public boolean equals(Object obj) {
		// Equality is decided by the parent alone, so two objects that differ only in heart rates
		// or durations still compare equal.
		return super.equals(obj);
	}

	public Double getExecutedDurationInMinutes() {
		return executedDurationInMinutes;
	}

	public HeartRateDTO getMaxHeartRateLevelPerformed() {
		return maxHeartRateLevelPerformed;
	}

	public HeartRateDTO getMaxHeartRateLevelToMaintain() {
		return maxHeartRateLevelToMaintain;
	}

	public Double getPlannedDurationInMinutes() {
		// For example, with no planned duration and a parent total of 30.0, this returns 30.0.
		return (plannedDurationInMinutes != null) ? plannedDurationInMinutes : super.getTotalTimeInMinutesToExecute();
	}

	public void setExecutedDurationInMinutes(Double executedDurationInMinutes) {
		this.executedDurationInMinutes = executedDurationInMinutes;
	}

	public void setMaxHeartRateLevelPerformed(HeartRateDTO maxHeartRateLevelPerformed) {
		this.maxHeartRateLevelPerformed = maxHeartRateLevelPerformed;
	}

	public void setMaxHeartRateLevelToMaintain(HeartRateDTO maxHeartRateLevelToMaintain) {
		this.maxHeartRateLevelToMaintain = maxHeartRateLevelToMaintain;
	}

	public void setPlannedDurationInMinutes(Double plannedDurationInMinutes) {
		this.plannedDurationInMinutes = plannedDurationInMinutes;
		// Mirrors the value into the parent so the parent's total time and this planned duration
		// stay the same.
		super.setTotalTimeInMinutesToExecute(this.plannedDurationInMinutes);
	}

}
