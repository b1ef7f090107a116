/*
 * Exercise DTO that groups other exercise DTOs as its managed series, along with planned and
 * applied weights and repeat, serie and loop quantities. Counts and duration are derived from
 * those children: executed series are counted by status, and the planned serie count falls back to
 * the list size. The consumed duration sums only children that are ExerciseWithSerieDTO. Computing
 * it also stores the result as the superclass total time, which getTotalTimeInMinutesToExecute
 * then reuses.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.util.TimeConverter;

import java.util.List;

@JsonTypeName("ExerciseWithCombinedDTO")
public class ExerciseWithCombinedDTO extends ExerciseDTO {

	private static final long serialVersionUID = 1L;
	private LoadWeightDTO appliedWeight;
	private Integer loopToPerform;
	private List<ExerciseDTO> managedSeries;

	private Integer toExecuteRepeatsQuantity;
	private Integer toExecuteSeriesQuantity;
	private LoadWeightDTO weightToApply;

	@Override
	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	public LoadWeightDTO getAppliedWeight() {
		return appliedWeight;
	}

	/**
	 * Counts children whose status equals ExerciseDTO.EXECUTED_STATUS, giving 0 for a null or
	 * empty list.
	 */
	public Integer getExecutedSeriesQuantity() {
		Integer result = 0;
		List<ExerciseDTO> series = this.getManagedSeries();
		if (series != null && !series.isEmpty()) {
			result = 0;
			for (ExerciseDTO oneSerie : series) {
				if (oneSerie.getCurrentStatus() == ExerciseDTO.EXECUTED_STATUS) {
					result = result + 1;
				}
			}
		}
		return result;
	}

	public Integer getLoopToPerform() {
		return loopToPerform;
	}

	public List<ExerciseDTO> getManagedSeries() {
		return managedSeries;
	}

	public Integer getToExecuteRepeatsQuantity() {
		return toExecuteRepeatsQuantity;
	}

	/**
	 * An explicitly set count wins, even 0. Otherwise it returns the number of managed series, or
	 * 0 when there are none.
	 */
	public Integer getToExecuteSeriesQuantity() {
		Integer result = null;
		if (this.toExecuteSeriesQuantity != null) {
			result = this.toExecuteSeriesQuantity;
		} else {
			List<ExerciseDTO> series = this.getManagedSeries();
			if (series != null && !series.isEmpty()) {
				result = series.size();
			} else {
				result = 0;
			}
		}
		return result;
	}

	/**
	 * Each ExerciseWithSerieDTO child's minutes are turned into seconds and added, truncating to a
	 * whole second at each step: 1.5 and 2.0 minutes give 90 + 120 = 210 seconds before
	 * conversion. Other child types add nothing. The result, which is 0 for a null list,
	 * overwrites the superclass total time on every call.
	 */
	public Double getTotalConsumedDurationInMinutes() {
		Double result = 0d;
		long totalSecondsDuration = 0;
		if (this.getManagedSeries() != null) {
			for (ExerciseDTO oneSerie : this.getManagedSeries()) {
				if (oneSerie instanceof ExerciseWithSerieDTO) {
					Double oneSerieConsumedDurationInMinutes = ((ExerciseWithSerieDTO) oneSerie)
							.getTotalConsumedDurationInMinutes();
					if (oneSerieConsumedDurationInMinutes != null) {
						totalSecondsDuration = (long) (oneSerieConsumedDurationInMinutes * 60.0
								+ totalSecondsDuration);
					}
				}
			}
			result = TimeConverter.convertSecondsToMinutes(totalSecondsDuration);
		}
		if (result < 0) {
			result = 0d;
		}
		super.setTotalTimeInMinutesToExecute(result);

		return result;
	}

	/**
	 * Returns the stored total when one exists. Only when it is null does it compute the consumed
	 * duration, which also stores the value for later calls.
	 */
	@Override
	public Double getTotalTimeInMinutesToExecute() {
		Double result = super.getTotalTimeInMinutesToExecute();
		if (result == null) {
			result = this.getTotalConsumedDurationInMinutes();
		}
		return result;
	}

	public LoadWeightDTO getWeightToApply() {
		return weightToApply;
	}

	public void setAppliedWeight(LoadWeightDTO appliedWeight) {
		this.appliedWeight = appliedWeight;
	}

	public void setLoopToPerform(Integer loopToPerform) {
		this.loopToPerform = loopToPerform;
	}

	public void setManagedSeries(List<ExerciseDTO> managedSeries) {
		this.managedSeries = managedSeries;
	}

	public void setToExecuteRepeatsQuantity(Integer toExecuteRepeatsQuantity) {
		this.toExecuteRepeatsQuantity = toExecuteRepeatsQuantity;
	}

	public void setToExecuteSeriesQuantity(Integer toExecuteSeriesQuantity) {
		this.toExecuteSeriesQuantity = toExecuteSeriesQuantity;
	}

	public void setWeightToApply(LoadWeightDTO weightToApply) {
		this.weightToApply = weightToApply;
	}

}
