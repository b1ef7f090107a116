package com.aldebex.soldatro.fitboard.core.bo.training;

/**
 * Exercise managed through a planned duration, with speed, velocity and heart rate targets.
 * 
 * @deprecated 
 *
 */
@Deprecated
public class ExerciseWithDurationDTO extends ExerciseDTO{

	private static final long serialVersionUID = 1L;
	/**
	 * Duration to execute this practice in minutes
	 */
	private Double plannedDurationInMinutes;
	/**
	 * Duration in minutes really executed by the practicer
	 */
	private Double executedDurationInMinutes;
	/**
	 * Speed value to respect during execution
	 */
	private SpeedDTO speedToMaintain;
	
	/**
	 * Speed really observed by the practicer during the practice execution
	 */
	private SpeedDTO executedSpeed;
	
	private VelocityDTO velocityToMaintain;
	
	private VelocityDTO appliedVelocity;
	
	/**
	 * HeartRate (BPM - Beats Per Minute) level to respect during execution
	 */
	private HeartRateDTO maxHeartRateLevelToMaintain;
	/**
	 * HeartRate (BPM - Beats Per Minute) level really respected by the practicer during the practice execution
	 */
	private HeartRateDTO maxHeartRateLevelPerformed;
	
	/**
	 * Custom constructor
	 */
	public ExerciseWithDurationDTO() {
		super();
	}
	
	/**
	 * Custon constructor for conversion reasons
	 * @param practiceDTO
	 */
	public ExerciseWithDurationDTO(com.soldatro.core.domain.model.training.ExerciseWithDurationDTO practiceDTO){
		// The parent constructor accepts null, but the calls below dereference practiceDTO, so a
		// null source throws a NullPointerException.
		super(practiceDTO);
		// This setter also writes the parent total time, overwriting the value copied from the
		// source's total time.
		this.setPlannedDurationInMinutes(practiceDTO.getPlannedDurationInMinutes());
		this.setExecutedDurationInMinutes(practiceDTO.getExecutedDurationInMinutes());
		if(practiceDTO.getSpeedToMaintain()!=null){
			this.setSpeedToMaintain(new SpeedDTO(practiceDTO.getSpeedToMaintain()));
		}
		if(practiceDTO.getExecutedSpeed()!=null){
			this.setExecutedSpeed(new SpeedDTO(practiceDTO.getExecutedSpeed()));
		}
		if(practiceDTO.getVelocityToMaintain()!=null){
			this.setVelocityToMaintain(new VelocityDTO(practiceDTO.getVelocityToMaintain()));	
		}
		if(practiceDTO.getAppliedVelocity()!=null){
			this.setAppliedVelocity(new VelocityDTO(practiceDTO.getAppliedVelocity()));	
		}
		if(practiceDTO.getMaxHeartRateLevelToMaintain()!=null){
			this.setMaxHeartRateLevelToMaintain(new HeartRateDTO(practiceDTO.getMaxHeartRateLevelToMaintain()));
		}
		if(practiceDTO.getMaxHeartRateLevelPerformed()!=null){
			this.setMaxHeartRateLevelPerformed(new HeartRateDTO(practiceDTO.getMaxHeartRateLevelPerformed()));
		}
	}
	/**
	 * @return the appliedVelocity
	 */
	public VelocityDTO getAppliedVelocity() {
		return appliedVelocity;
	}
	/**
	 * @return the executedDurationInMinutes
	 */
	public Double getExecutedDurationInMinutes() {
		return executedDurationInMinutes;
	}
	/**
	 * @return the executedSpeed
	 */
	public SpeedDTO getExecutedSpeed() {
		return executedSpeed;
	}
	/**
	 * @return the maxHeartRateLevelPerformed
	 */
	public HeartRateDTO getMaxHeartRateLevelPerformed() {
		return maxHeartRateLevelPerformed;
	}
	/**
	 * @return the maxHeartRateLevelToMaintain
	 */
	public HeartRateDTO getMaxHeartRateLevelToMaintain() {
		return maxHeartRateLevelToMaintain;
	}
	/**
	 * @return the plannedDurationInMinutes
	 */
	public Double getPlannedDurationInMinutes() {
		// Falls back on the parent total time when no planned duration is set.
		return plannedDurationInMinutes!=null?plannedDurationInMinutes:super.getTotalTimeInMinutesToExecute();
	}
	/**
	 * @return the speedToMaintain
	 */
	public SpeedDTO getSpeedToMaintain() {
		return speedToMaintain;
	}
	/**
	 * @return the velocityToMaintain
	 */
	public VelocityDTO getVelocityToMaintain() {
		return velocityToMaintain;
	}
	/**
	 * @param appliedVelocity the appliedVelocity to set
	 */
	public void setAppliedVelocity(VelocityDTO appliedVelocity) {
		this.appliedVelocity = appliedVelocity;
	}
	/**
	 * @param executedDurationInMinutes the executedDurationInMinutes to set
	 */
	public void setExecutedDurationInMinutes(Double executedDurationInMinutes) {
		this.executedDurationInMinutes = executedDurationInMinutes;
	}
	/**
	 * @param executedSpeed the executedSpeed to set
	 */
	public void setExecutedSpeed(SpeedDTO executedSpeed) {
		this.executedSpeed = executedSpeed;
	}
	/**
	 * @param maxHeartRateLevelPerformed the maxHeartRateLevelPerformed to set
	 */
	public void setMaxHeartRateLevelPerformed(HeartRateDTO maxHeartRateLevelPerformed) {
		this.maxHeartRateLevelPerformed = maxHeartRateLevelPerformed;
	}
	/**
	 * @param maxHeartRateLevelToMaintain the maxHeartRateLevelToMaintain to set
	 */
	public void setMaxHeartRateLevelToMaintain(HeartRateDTO maxHeartRateLevelToMaintain) {
		this.maxHeartRateLevelToMaintain = maxHeartRateLevelToMaintain;
	}
	/**
	 * @param plannedDurationInMinutes the plannedDurationInMinutes to set
	 */
	public void setPlannedDurationInMinutes(Double plannedDurationInMinutes) {
		this.plannedDurationInMinutes = plannedDurationInMinutes;
		// Keeps the parent total time in step with the planned duration, even when the new value
		// is null.
		super.setTotalTimeInMinutesToExecute(this.plannedDurationInMinutes);
	}
	/**
	 * @param speedToMaintain the speedToMaintain to set
	 */
	public void setSpeedToMaintain(SpeedDTO speedToMaintain) {
		this.speedToMaintain = speedToMaintain;
	}
	/**
	 * @param velocityToMaintain the velocityToMaintain to set
	 */
	public void setVelocityToMaintain(VelocityDTO velocityToMaintain) {
		this.velocityToMaintain = velocityToMaintain;
	}
	
	
	
	
}
