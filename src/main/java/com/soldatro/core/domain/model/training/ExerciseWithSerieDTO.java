/*
 * Exercise DTO built from ExerciseSerieDTO entries, with planned and applied weights and repeat,
 * serie and loop quantities. It counts executed series by status and falls back to the list size
 * for the planned serie count. It also adds up each serie's millisecond duration into a consumed
 * total in minutes. That total is written to the superclass total time, which
 * getTotalTimeInMinutesToExecute returns once set; ExerciseWithCombinedDTO reads this total for
 * each of its serie children.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.util.TimeConverter;

import java.util.List;

@JsonTypeName("ExerciseWithSerieDTO")
public class ExerciseWithSerieDTO extends ExerciseDTO {

	private static final long serialVersionUID = 1L;
	private LoadWeightDTO appliedWeight;
	private Integer loopToPerform;
	private List<ExerciseSerieDTO> managedSeries;
	private Integer toExecuteRepeatsQuantity;
	private Integer toExecuteSeriesQuantity;
	private LoadWeightDTO weightToApply;

	public LoadWeightDTO getAppliedWeight() {
		return appliedWeight;
	}

	/**
	 * Counts series at ExerciseSerieDTO.EXECUTED_STATUS, giving 0 when the list is null or empty.
	 */
	public Integer getExecutedSeriesQuantity() {
		Integer result = 0;
		List<ExerciseSerieDTO> series = this.getManagedSeries();
		if (series != null && !series.isEmpty()) {
			result = 0;
			for (ExerciseSerieDTO oneSerie : series) {
				if (oneSerie.getCurrentStatus() == ExerciseSerieDTO.EXECUTED_STATUS) {
					result = result + 1;
				}
			}
		}
		return result;
	}

	public Integer getLoopToPerform() {
		return loopToPerform;
	}

	public List<ExerciseSerieDTO> getManagedSeries() {
		return managedSeries;
	}

	public Integer getToExecuteRepeatsQuantity() {
		return toExecuteRepeatsQuantity;
	}

	/**
	 * An explicitly set count wins; otherwise it returns the list size, or 0 for a null or empty
	 * list.
	 */
	public Integer getToExecuteSeriesQuantity() {
		Integer result = null;
		if (this.toExecuteSeriesQuantity != null) {
			result = this.toExecuteSeriesQuantity;
		} else {
			List<ExerciseSerieDTO> series = this.getManagedSeries();
			if (series != null && !series.isEmpty()) {
				result = series.size();
			} else {
				result = 0;
			}
		}
		return result;
	}

	/**
	 * Milliseconds are added as seconds with truncation after each addition, so fractions are
	 * lost: 1500 ms then 2700 ms give 1, then (long)(2.7 + 1) = 3 seconds, not 4. Unfinished
	 * series count up to the current time, and the result overwrites the superclass total time on
	 * every call.
	 */
	public Double getTotalConsumedDurationInMinutes() {
		Double result = 0d;
		long totalSecondsDuration = 0;
		if (this.getManagedSeries() != null) {
			for (ExerciseSerieDTO oneSerie : this.getManagedSeries()) {
				Long oneSerieConsumedDurationInMilliseconds = oneSerie.getTotalConsumedDurationInMillis();
				if (oneSerieConsumedDurationInMilliseconds != null) {
					totalSecondsDuration = (long) (oneSerieConsumedDurationInMilliseconds.doubleValue() / 1000.0
							+ totalSecondsDuration);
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
	 * Computes the total only when nothing is stored. After that, the stored value is returned
	 * without reading the series again.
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

	public void setManagedSeries(List<ExerciseSerieDTO> managedSeries) {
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
