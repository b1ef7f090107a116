package com.aldebex.soldatro.fitboard.core.bo.training;

import com.soldatro.core.util.TimeConverter;

import java.util.LinkedList;
import java.util.List;

/**
 * Exercise executed as a list of series, each with repeats and weights.
 * 
 * @deprecated 
 *
 */
@Deprecated
public class ExerciseWithSerieDTO extends ExerciseDTO{

	private static final long serialVersionUID = 1L;
	/**
	 * Quantity of series to execute
	 */
	private Integer toExecuteSeriesQuantity;
	/**
	 * Quantity of repeats to execute by all series of the practice case
	 */
	private Integer toExecuteRepeatsQuantity;
	/**
	 * Initial weight that must be applied
	 */
	private LoadWeightDTO weightToApply;
	/**
	 * Weight really applied when practice is executed
	 */
	private LoadWeightDTO appliedWeight;
	/**
	 * Number of loops over the series to perform
	 */
	private Integer loopToPerform;
	/**
	 * Series to execute
	 */
	private List<ExerciseSerieDTO> managedSeries;
	/**
	 * Constructor
	 */
	public ExerciseWithSerieDTO() {
		super();
	}
	/**
	 * Constructor to fastconvert objects 
	 * @param practiceDTO
	 */
	public ExerciseWithSerieDTO(com.soldatro.core.domain.model.training.ExerciseWithSerieDTO practiceDTO){
		// As in the duration subclass, a null source throws once super returns.
		super(practiceDTO);
		this.setToExecuteSeriesQuantity(practiceDTO.getToExecuteSeriesQuantity());
		this.setToExecuteRepeatsQuantity(practiceDTO.getToExecuteRepeatsQuantity());
		if(practiceDTO.getWeightToApply()!=null){
			this.setWeightToApply(new LoadWeightDTO(practiceDTO.getWeightToApply()));
		}
		if(practiceDTO.getAppliedWeight()!=null){
			this.setAppliedWeight(new LoadWeightDTO(practiceDTO.getAppliedWeight()));
		}
		// The series list is copied with null entries dropped; a null source list leaves
		// managedSeries null.
		if(practiceDTO.getManagedSeries()!=null){
			List<ExerciseSerieDTO> series = new LinkedList<ExerciseSerieDTO>();
			for (com.soldatro.core.domain.model.training.ExerciseSerieDTO practiceSerieDTO : practiceDTO.getManagedSeries()) {
				if(practiceSerieDTO!=null){
					series.add(new ExerciseSerieDTO(practiceSerieDTO));	
				}
			}
			this.setManagedSeries(series);
		}
		this.setLoopToPerform(practiceDTO.getLoopToPerform());
	}
	
	/**
	 * @return the appliedWeight
	 */
	public LoadWeightDTO getAppliedWeight() {
		return appliedWeight;
	}
	/**
	 * @return the executedSeriesQuantity
	 */
	public Integer getExecutedSeriesQuantity() {
		Integer executedSeries = Integer.valueOf(0);
		List<ExerciseSerieDTO> managedSeries = getManagedSeries();
		if(managedSeries!=null&&!managedSeries.isEmpty()){
			for (ExerciseSerieDTO practiceSerieDTO : managedSeries) {
				// Only EXECUTED_STATUS counts, so paused or in-progress series are not included.
				if(practiceSerieDTO.getCurrentStatus()==ExerciseSerieDTO.EXECUTED_STATUS){
					executedSeries=Integer.valueOf(executedSeries+1);
				}
			}
		}
		return executedSeries;
	}
	/**
	 * @return the loopToPerform
	 */
	public Integer getLoopToPerform() {
		return loopToPerform;
	}
	/**
	 * @return the managedSeries
	 */
	public List<ExerciseSerieDTO> getManagedSeries() {
		return managedSeries;
	}
	/**
	 * @return the toExecuteRepeatsQuantity
	 */
	public Integer getToExecuteRepeatsQuantity() {
		return toExecuteRepeatsQuantity;
	}
	/**
	 * @return the toExecuteSeriesQuantity
	 */
	public Integer getToExecuteSeriesQuantity() {
		Integer seriesCount;
		// An explicit quantity takes precedence over the size of the series list, which may differ
		// from it.
		if(toExecuteSeriesQuantity!=null){
			seriesCount=toExecuteSeriesQuantity;
		}
		else{
			List<ExerciseSerieDTO> series = getManagedSeries();
			// With no quantity and no series this gives 0.
			seriesCount = series!=null&&!series.isEmpty()?Integer.valueOf(series.size()):Integer.valueOf(0);
		}
		return seriesCount;
	}
	/**
	 * Sums the consumed durations of the series and stores the result as the total time to execute
	 * @return the total consumed duration in minutes
	 */
	public Double getTotalConsumedDurationInMinutes() {
		Double durationInMinutes = new Double(0);
		if(getManagedSeries()!=null){
			long durationInSeconds = 0;
			for (ExerciseSerieDTO practiceSerieDTO : this.getManagedSeries()) {
				Long interDuration = practiceSerieDTO.getTotalConsumedDurationInMillis();
				if(interDuration!=null){
					// Fractional seconds are lost, because the double quotient is cast back to
					// long by the compound assignment: 1500 ms adds 1.
					durationInSeconds+=(interDuration.doubleValue()/1000);	
				}
			}
			// A null series list skips this and stores 0.
			durationInMinutes = TimeConverter.convertSecondsToMinutes(durationInSeconds);
		}
		// Each series is already clamped at 0, so the sum can only be negative through overflow.
		if(durationInMinutes<0){
			durationInMinutes=Double.valueOf(0);
		}
		super.setTotalTimeInMinutesToExecute(durationInMinutes);
		return durationInMinutes;
	}
	/**
	 * Falls back on the consumed duration of the series when no total time is set
	 * @see com.aldebex.soldatro.fitboard.core.bo.training.ExerciseDTO#getTotalTimeInMinutesToExecute()
	 */
	@Override
	public Double getTotalTimeInMinutesToExecute(){
		// Once a total has been stored, including the one the fallback below stores, later calls
		// return it and do not recompute.
		Double totalTimeInMinutesToExecute=super.getTotalTimeInMinutesToExecute();
		if(totalTimeInMinutesToExecute==null){
			totalTimeInMinutesToExecute=getTotalConsumedDurationInMinutes();
		}
		return totalTimeInMinutesToExecute;
	}
	/**
	 * @return the weightToApply
	 */
	public LoadWeightDTO getWeightToApply() {
		return weightToApply;
	}
	/**
	 * @param appliedWeight the appliedWeight to set
	 */
	public void setAppliedWeight(LoadWeightDTO appliedWeight) {
		this.appliedWeight = appliedWeight;
	}
	/**
	 * @param loopToPerform the loopToPerform to set
	 */
	public void setLoopToPerform(Integer loopToPerform) {
		this.loopToPerform = loopToPerform;
	}
	/**
	 * @param managedSeries the managedSeries to set
	 */
	public void setManagedSeries(List<ExerciseSerieDTO> managedSeries) {
		this.managedSeries = managedSeries;
	}
	/**
	 * @param toExecuteRepeatsQuantity the toExecuteRepeatsQuantity to set
	 */
	public void setToExecuteRepeatsQuantity(Integer toExecuteRepeatsQuantity) {
		this.toExecuteRepeatsQuantity = toExecuteRepeatsQuantity;
	}
	/**
	 * @param toExecuteSeriesQuantity the toExecuteSeriesQuantity to set
	 */
	public void setToExecuteSeriesQuantity(Integer toExecuteSeriesQuantity) {
		this.toExecuteSeriesQuantity = toExecuteSeriesQuantity;
	}
	/**
	 * @param weightToApply the weightToApply to set
	 */
	public void setWeightToApply(LoadWeightDTO weightToApply) {
		this.weightToApply = weightToApply;
	}	
}
