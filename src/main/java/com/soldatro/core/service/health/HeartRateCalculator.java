package com.soldatro.core.service.health;

import com.soldatro.core.domain.model.profiling.Sex;
import com.soldatro.core.service.AgeCalculator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

public class HeartRateCalculator {
	
	// ==================== ATTRIBUTES ============================	
	
	public static int MALE_SEX_REFERENCE = 220;
	public static int FEMALE_SEX_REFERENCE = 226;
	
	/**
	 * Basic resting core rate for considering the recover after variation.
	 * 
	 * Default NULL value. That must be provided by different measure systems 
	 * 
	 */
	
	private Integer coreRateInPulsePerMinutesWithoutActivity;

	// ==================== METHODS ============================

	/**
	 * Calculating the average core rate for the sex reference and the age
	 * 
	 * @param age In years
	 * @param sexReferenceValue Either male or female sex reference value
	 * 
	 * @return The average maximum heart rate that must keeping the individual in good possible physical state conditions
	 * 
	 * @throws {@link IllegalArgumentException}
	 * 
	 */
	
	public int calculateAverageMaximumCoreFrequency(int age, int sexReferenceValue)throws IllegalArgumentException{
		
		// Only the male and female reference values are accepted
		
		if(sexReferenceValue != MALE_SEX_REFERENCE && sexReferenceValue != FEMALE_SEX_REFERENCE){
			throw new IllegalArgumentException("The sex reference value parameter is not valid !");
		}
		
		// For example, a 40 year old male gives 220 - 40 = 180.
		return (sexReferenceValue - age);
	
	} // Closing calculateAverageMaximumCoreFrequency(int, int) method
	
	/**
	 * Calculating the average core rate for the sex reference and the age
	 * 
	 * @param birthDate Not null date parameter
	 * @param sex (Optional) Used to determine the good sex reference value to use.
	 * 
	 * @return The average maximum heart rate that must keeping the individual in good possible physical state conditions
	 * 
	 * @throws {@link IllegalArgumentException}
	 * 
	 */
	
	public int calculateAverageMaximumCoreFrequency(Date birthDate, Sex sex)throws IllegalArgumentException{
		
		if(birthDate == null){
			throw new IllegalArgumentException("Impossible rate calculation about unknown person age !");
		}
		
		// Determine the sex reference value to apply, male by default
		
		int sexReferenceValue = MALE_SEX_REFERENCE;
		// A null sex or any sex other than female falls back to the male reference.
		if(sex != null && sex.equals(Sex.FEMALE)){
			sexReferenceValue = FEMALE_SEX_REFERENCE;
		}		
		
		return calculateAverageMaximumCoreFrequency(AgeCalculator.getAge(birthDate), sexReferenceValue);
		
	} // Closing calculateAverageMaximumCoreFrequency(Date, Sex) method
	
	/**
	 * When the resting core rate is defined, the reserve core frequency value method is used,
	 * otherwise the average maximum core frequency value method is used. 
	 * 
	 * Controls : The percentage value must not be negative
	 * 
	 * @param percentageOfIntensity The effort to provide expressed in percentage both value possible format.
	 * @param age Honest and correct individual age 
	 * @param sexReferenceValue Either male or female sex reference value
	 * 
	 * @return The optimal rate that must be used to improve the sport training 
	 * 
	 * @throws {@link IllegalArgumentException}
	 */
	
	public int calculateHeartRateIntensityEffort(double percentageOfIntensity, int age, int sexReferenceValue)throws IllegalArgumentException{
		
		if(percentageOfIntensity < 0){
			throw new IllegalArgumentException("The percentageOfIntensity parameter must be a positive value !");
		}
		// Values above 1 are read as whole percentages, so 60 and 0.6 both mean 60%; exactly 1
		// means 100%.
		if(percentageOfIntensity > 1){
			// That's a percentage value such as 60
			percentageOfIntensity = percentageOfIntensity / 100;
		}
		
		BigDecimal optimalRate = null;
		
		try{
			// Let's try using the most mathematically accurate rate measure
			double optimalValue = calculateReserveCoreFrequency(age, sexReferenceValue) * percentageOfIntensity;
			// Heart rate reserve formula: (max - resting) * intensity + resting. For age 40 male,
			// resting 60, at 0.6: 120 * 0.6 + 60 = 132.
			optimalRate = new BigDecimal(optimalValue + getCoreRateInPulsePerMinutesWithoutActivity().intValue());
		}
		catch(IllegalArgumentException exception){
			// Here, we must go deeper in acknowledgement using bad accurate calculation
			double optimalValue = calculateAverageMaximumCoreFrequency(age, sexReferenceValue) * percentageOfIntensity;
			// Without a resting rate, a plain share of the maximum is used, e.g. 180 * 0.6 = 108.
			optimalRate = new BigDecimal(optimalValue);
		}			
		
		// Must be rounded up
		return optimalRate.setScale(0, RoundingMode.UP).intValue();
		
	} // Closing calculateHeartRateIntensityEffort(double, int, int) method
	
	/**
	 * Calculating the most technically accurate reserve core rate value available
	 * 
	 * @param age Honest and correct individual age 
	 * @param sexReferenceValue Either male or female sex reference value
	 * @return The value of the reserved core frequency 
	 */
	
	public int calculateReserveCoreFrequency(int age, int sexReferenceValue) throws IllegalArgumentException{
		
		// The maximum is computed first, so an invalid sex reference fails before the resting rate
		// is checked.
		int averageMaximumHeartRate = calculateAverageMaximumCoreFrequency(age, sexReferenceValue);		
        
        if(getCoreRateInPulsePerMinutesWithoutActivity() == null){
        	throw new IllegalArgumentException("The core rate in pulse per minutes without activity must be defined before to calculate the reserve core frequency !");
        }
		
		// Can be negative when the resting rate exceeds the computed maximum.
		return averageMaximumHeartRate - getCoreRateInPulsePerMinutesWithoutActivity();
		
	} // Closing calculateReserveCoreFrequency(int, int) method

	
	public Integer getCoreRateInPulsePerMinutesWithoutActivity() {
		return coreRateInPulsePerMinutesWithoutActivity;
	}

	public void setCoreRateInPulsePerMinutesWithoutActivity(Integer coreRateInPulsePerMinutesWithoutActivity) {
		this.coreRateInPulsePerMinutesWithoutActivity = coreRateInPulsePerMinutesWithoutActivity;
	}	
	
	
	
}
