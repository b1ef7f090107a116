package com.aldebex.soldatro.fitboard.core.bo.training;

import com.soldatro.core.util.TimeConverter;

import java.io.Serializable;
import java.util.Date;

/**
 * Business object for a single series of an exercise, with its execution status and timing.
 * @deprecated 
 *
 */
@Deprecated
public class ExerciseSerieDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Practice Serie possible Status
	 */
	public static int WAITING_EXECUTE_STATUS = 0;
	/**
	 * Every status constant can be reassigned, because none of them is final.
	 */
	public static int EXECUTE_IN_PROGRESS_STATUS = 1;
	public static int PAUSE_STATUS = 2;
	public static int EXECUTED_STATUS = 3;
	/**
	 * setCurrentStatus accepts 0 to 4, so FORCED_STATUS (4) can be stored.
	 */
	public static int FORCED_STATUS = 4;
	private Date started;
	private Date finalized;
	/**
	 * Interruption duration in seconds
	 */
	private Long interrupted;
	private Integer toExecuteRepeatsCount;

	private Integer executedRepeatsCount;
	private LoadWeightDTO toApplyWeight;
	private LoadWeightDTO appliedWeight;
	
	/**
	 * Associated a Practice STATUS...
	 */
	private int currentStatus = WAITING_EXECUTE_STATUS;
	/**
	 * Custom constructor
	 */
	public ExerciseSerieDTO() {
		super();
		// The field initializer already sets this default; the call keeps the value checked
		// through the setter.
		setCurrentStatus(WAITING_EXECUTE_STATUS);
	}
	/**
	 * Customize constructor
	 * @param serieDTO
	 */
	public ExerciseSerieDTO(com.soldatro.core.domain.model.training.ExerciseSerieDTO serieDTO){
		super();
		setCurrentStatus(WAITING_EXECUTE_STATUS);
		if(serieDTO!=null){
			this.setStarted(serieDTO.getStarted());
			this.setFinalized(serieDTO.getFinalized());
			this.setInterrupted(serieDTO.getInterrupted());
			this.setExecutedRepeatsCount(serieDTO.getExecutedRepeatsCount());
			this.setToExecuteRepeatsCount(serieDTO.getToExecuteRepeatsCount());
			if(serieDTO.getToApplyWeight()!=null){
				this.setToApplyWeight(new LoadWeightDTO(serieDTO.getToApplyWeight()));
			}
			if(serieDTO.getAppliedWeight()!=null){
				this.setAppliedWeight(new LoadWeightDTO(serieDTO.getAppliedWeight()));
			}
			// The source status goes through the range check, so a source status outside 0 to 4
			// makes the constructor throw.
			this.setCurrentStatus(serieDTO.getCurrentStatus());
		}
	}
	
	/**
	 * @return the appliedWeight
	 */
	public LoadWeightDTO getAppliedWeight() {
		return appliedWeight;
	}
	/**
	 * @return the currentStatus
	 */
	public int getCurrentStatus() {
		return currentStatus;
	}
	/**
	 * @return the executedRepeatsCount
	 */
	public Integer getExecutedRepeatsCount() {
		return executedRepeatsCount;
	}
	/**
	 * @return the finalized
	 */
	public Date getFinalized() {
		return finalized;
	}
	/**
	 * @return the interrupted
	 */
	public Long getInterrupted() {
		return interrupted;
	}
	/**
	 * @return the started
	 */
	public Date getStarted() {
		return started;
	}
	/**
	 * @return the toApplyWeight
	 */
	public LoadWeightDTO getToApplyWeight() {
		return toApplyWeight;
	}
	/**
	 * @return the toExecuteRepeatsCount
	 */
	public Integer getToExecuteRepeatsCount() {
		return toExecuteRepeatsCount;
	}
	
	/**
	 * @return the totalConsumedDurationInMillis
	 */
	public Long getTotalConsumedDurationInMillis() {
		// Stays 0 when started is null.
		Long totalConsumedDurationInMillis = new Long(0);
		if(started!=null){
			long longTime = started.getTime();
			// Started and finalized with no interruption: plain difference. Example: start
			// 10:00:00, end 10:05:00 gives 300000 ms.
			if(interrupted==null&&finalized!=null){
				long toTime = finalized.getTime();
				totalConsumedDurationInMillis = Long.valueOf(toTime-longTime);
			}
			else if(interrupted!=null&&finalized!=null){
				long toTime = finalized.getTime();
				totalConsumedDurationInMillis = new Long(toTime-longTime-(interrupted.longValue()*1000));
			}
			else{
				long toTime = System.currentTimeMillis();
				totalConsumedDurationInMillis = new Long(toTime-longTime);
			}
		}
		// A negative result, from dates out of order or an interruption longer than the span, is
		// clamped to 0.
		if(totalConsumedDurationInMillis.longValue()<0){
			totalConsumedDurationInMillis = new Long(0);
		}
		return totalConsumedDurationInMillis;
	}
	/**
	 * Consumed Duration in minutes
	 * @return the durationInMinutes
	 */
	public Double getTotalConsumedDurationInMinutes() {
		// Follows the same three cases as the millisecond version, but truncates to whole seconds
		// before converting to minutes.
		Double durationInMinutes = new Double(0);
		if(started!=null){
			
			long longTime = started.getTime();
			if(interrupted==null&&finalized!=null){
				long toTime = finalized.getTime();
				long diffTimeinSeconds = (toTime-longTime)/1000;
				// Zero or negative spans keep the default 0, so the clamp below never changes
				// anything.
				if(diffTimeinSeconds>0){
					durationInMinutes=Double.valueOf(TimeConverter.convertSecondsToMinutes(diffTimeinSeconds));	
				}										
			}
			else if(interrupted!=null&&finalized!=null){
				long toTime = finalized.getTime();
				long diffTimeinSeconds = (toTime-longTime-(interrupted*1000))/1000;
				if(diffTimeinSeconds>0){
					durationInMinutes=Double.valueOf(TimeConverter.convertSecondsToMinutes(diffTimeinSeconds));	
				}					
			}
			else{
				long toTime = System.currentTimeMillis();
				long diffTimeinSeconds = (toTime-longTime)/1000;
				if(diffTimeinSeconds>0){
					durationInMinutes=Double.valueOf(TimeConverter.convertSecondsToMinutes(diffTimeinSeconds));	
				}				
			}
			
		}
		if(durationInMinutes.doubleValue()<0){
			durationInMinutes = new Double(0);
		}
		return durationInMinutes;
	}
	/**
	 * @param appliedWeight the appliedWeight to set
	 */
	public void setAppliedWeight(LoadWeightDTO appliedWeight) {
		this.appliedWeight = appliedWeight;
	}
	/**
	 * @param currentStatus the currentStatus to set
	 */
	public void setCurrentStatus(int currentStatus)throws IllegalArgumentException{
		// Only 0 to 4 are accepted: WAITING, IN_PROGRESS, PAUSE, EXECUTED and FORCED.
		if(currentStatus<0||currentStatus>4){
			throw new IllegalArgumentException("This status of execution is not authorized !");
		}
		else{
			this.currentStatus = currentStatus;
		}
	}
	/**
	 * @param executedRepeatsCount the executedRepeatsCount to set
	 */
	public void setExecutedRepeatsCount(Integer executedRepeatsCount) {
		this.executedRepeatsCount = executedRepeatsCount;
	}
	/**
	 * @param finalized the finalized to set
	 */
	public void setFinalized(Date finalized) {
		this.finalized = finalized;
	}
	/**
	 * @param interrupted the interrupted to set
	 */
	public void setInterrupted(Long interrupted) {
		this.interrupted = interrupted;
	}
	/**
	 * @param started the started to set
	 */
	public void setStarted(Date started) {
		this.started = started;
	}
	/**
	 * @param toApplyWeight the toApplyWeight to set
	 */
	public void setToApplyWeight(LoadWeightDTO toApplyWeight) {
		this.toApplyWeight = toApplyWeight;
	}
	/**
	 * @param toExecuteRepeatsCount the toExecuteRepeatsCount to set
	 */
	public void setToExecuteRepeatsCount(Integer toExecuteRepeatsCount) {
		this.toExecuteRepeatsCount = toExecuteRepeatsCount;
	}
	
	
}
