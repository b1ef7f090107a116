/*
 * Execution state of one serie: status code, planned and applied weight, repeat counts, and start,
 * finalize and interruption times. The two duration methods share one set of rules. With no start
 * the duration is zero; a finalized serie measures start to finalize minus any interruption; an
 * unfinished one measures start to the current clock, so its value changes between calls.
 * ExerciseWithSerieDTO sums these millisecond durations across its series.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.util.TimeConverter;

import java.io.Serializable;
import java.util.Date;

@JsonTypeName("ExerciseSerieDTO")
public class ExerciseSerieDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Status codes run from 0 to 4. setCurrentStatus accepts only this range, and the constructor
	 * starts every instance at WAITING_EXECUTE_STATUS.
	 */
	public static int WAITING_EXECUTE_STATUS = 0;
	public static int EXECUTE_IN_PROGRESS_STATUS = 1;
	public static int PAUSE_STATUS = 2;
	public static int EXECUTED_STATUS = 3;
	public static int FORCED_STATUS = 4;
	private LoadWeightDTO appliedWeight;
	private int currentStatus = 0;
	private Integer executedRepeatsCount;
	private Date finalized;
	/**
	 * Interruption length in seconds, since both duration methods multiply it by 1000 before
	 * subtracting it from a millisecond span.
	 */
	private Long interrupted;
	private Date started;
	private LoadWeightDTO toApplyWeight;
	private Integer toExecuteRepeatsCount;

	public ExerciseSerieDTO() {
		super();
		this.setCurrentStatus(ExerciseSerieDTO.WAITING_EXECUTE_STATUS);
	}

	public LoadWeightDTO getAppliedWeight() {
		return appliedWeight;
	}

	public int getCurrentStatus() {
		return currentStatus;
	}

	public Integer getExecutedRepeatsCount() {
		return executedRepeatsCount;
	}

	public Date getFinalized() {
		return finalized;
	}

	public Long getInterrupted() {
		return interrupted;
	}

	public Date getStarted() {
		return started;
	}

	public LoadWeightDTO getToApplyWeight() {
		return toApplyWeight;
	}

	public Integer getToExecuteRepeatsCount() {
		return toExecuteRepeatsCount;
	}

	/**
	 * Example: a start at 10:00:00, a finalize at 10:05:00 and interrupted 60 give 300000 - 60000
	 * = 240000 ms. The interruption is ignored while finalized is null, and any negative span,
	 * such as an interruption longer than the run, is clamped to 0.
	 */
	public Long getTotalConsumedDurationInMillis() {
		Long result = new Long(0);
		if (this.started != null) {
			long startMillisecondsDate = this.started.getTime();
			if (this.interrupted == null && this.finalized != null) {
				long finalizedMillisecondsTime = this.finalized.getTime();
				result = new Long(finalizedMillisecondsTime - startMillisecondsDate);
			} else if (this.interrupted != null && this.finalized != null) {
				long finalizedMillisecondsTime = this.finalized.getTime();
				result = new Long(finalizedMillisecondsTime - startMillisecondsDate - (this.interrupted * 1000));
			} else {
				long currentDateTimeInMillis = System.currentTimeMillis();
				result = new Long(currentDateTimeInMillis - startMillisecondsDate);
			}
		}
		if (result < 0) {
			result = new Long(0);
		}
		return result;
	}

	/**
	 * Uses the same cases as the millisecond method, but each span is truncated to whole seconds
	 * before TimeConverter converts it, so 240500 ms becomes 240 seconds. Spans of zero or less
	 * leave the result at 0.0.
	 */
	public Double getTotalConsumedDurationInMinutes() {
		Double result = new Double(0);
		if (this.started != null) {
			long startMillisecondsDate = this.started.getTime();
			if (this.interrupted == null && this.finalized != null) {
				long secondsDuration = (this.finalized.getTime() - startMillisecondsDate) / 1000;
				if (secondsDuration > 0) {
					result = new Double(TimeConverter.convertSecondsToMinutes(secondsDuration));
				}
			} else if (this.interrupted != null && this.finalized != null) {
				long realSecondsDuration = (this.finalized.getTime() - startMillisecondsDate - (this.interrupted * 1000))
						/ 1000;
				if (realSecondsDuration > 0) {
					result = new Double(TimeConverter.convertSecondsToMinutes(realSecondsDuration));
				}
			} else {
				long currentSeconds = (System.currentTimeMillis() - startMillisecondsDate) / 1000;
				if (currentSeconds > 0) {
					result = new Double(TimeConverter.convertSecondsToMinutes(currentSeconds));
				}
			}
		}
		if (result < 0) {
			result = new Double(0);
		}
		return result;
	}

	public void setAppliedWeight(LoadWeightDTO appliedWeight) {
		this.appliedWeight = appliedWeight;
	}

	/**
	 * Rejects anything outside 0 to 4 with IllegalArgumentException and leaves the current status
	 * unchanged.
	 */
	public void setCurrentStatus(int currentStatus) throws IllegalArgumentException {
		if (currentStatus < 0 || currentStatus > 4) {
			throw new IllegalArgumentException("This status of execution is not authorized !");
		} else {
			this.currentStatus = currentStatus;
		}
	}

	public void setExecutedRepeatsCount(Integer executedRepeatsCount) {
		this.executedRepeatsCount = executedRepeatsCount;
	}

	public void setFinalized(Date finalizeDate) {
		this.finalized = finalizeDate;
	}

	public void setInterrupted(Long interruptedInSeconds) {
		this.interrupted = interruptedInSeconds;
	}

	public void setStarted(Date startDate) {
		this.started = startDate;
	}

	public void setToApplyWeight(LoadWeightDTO toApplyWeight) {
		this.toApplyWeight = toApplyWeight;
	}

	public void setToExecuteRepeatsCount(Integer toExecuteRepeatsCount) {
		this.toExecuteRepeatsCount = toExecuteRepeatsCount;
	}

}
