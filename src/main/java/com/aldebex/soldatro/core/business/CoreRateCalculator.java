/*
 * Estimates heart rates from an age and a sex reference. The maximum is the reference minus the
 * age, and the reserve is that maximum minus the resting rate stored on the instance. The effort
 * target uses the reserve when a resting rate is set and falls back to the maximum alone when it
 * is not. The Date overload derives the age through the shared PersonService from ServiceFactory.
 * Set the resting rate before asking for reserve-based figures; the instance keeps it between
 * calls.
 */
package com.aldebex.soldatro.core.business;

import com.aldebex.soldatro.core.ServiceFactory;
import com.soldatro.core.UnknownPersonAgeException;
import com.soldatro.core.domain.model.profiling.PersonDTO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

public class CoreRateCalculator {

	/**
	 * Only this value and FEMALE_SEX_REFERENCE are accepted as sexReference; age is subtracted
	 * from it, so a 30-year-old gives 190.
	 */
	public static int MALE_SEX_REFERENCE = 220;

	public static int FEMALE_SEX_REFERENCE = 226;

	/**
	 * Resting rate. It stays null until the setter runs; while it is null the reserve method
	 * throws, and the effort calculation falls back to the maximum-based estimate.
	 */
	private Integer coreRateInPulsePerMinutesWithoutActivity; 

	public int calculateAverageMaximumCoreFrequency(int age, int sexReference) throws IllegalArgumentException{

		if (sexReference != MALE_SEX_REFERENCE && sexReference != FEMALE_SEX_REFERENCE){
			throw new IllegalArgumentException("The sex reference value parameter is not valid !");
		}

		return (sexReference - age);
	}

	/**
	 * A null birth date throws UnknownPersonAgeException. A null or unrecognised sex falls back to
	 * the male reference, and only an exact match on PersonDTO.FEMALE_SEX selects the female one.
	 */
	public int calculateAverageMaximumCoreFrequency(Date birthDate, String sex) throws IllegalArgumentException, UnknownPersonAgeException{

		if (birthDate == null){
			throw new UnknownPersonAgeException("Impossible rate calculation about unknown person age !");
		} 

		int sexReference = CoreRateCalculator.MALE_SEX_REFERENCE;

		if (sex != null){

			if(sex.equals(PersonDTO.FEMALE_SEX)){
				sexReference = CoreRateCalculator.FEMALE_SEX_REFERENCE;
			}
		}

		PersonService personService = ServiceFactory.getPersonService();

		int age = personService.getAgeInYears(birthDate);

		return this.calculateAverageMaximumCoreFrequency(age, sexReference);
	}

	public int calculateHeartRateIntensityEffort(double percentageOfIntensity, int age, int sexReference) throws IllegalArgumentException{ 
		if (percentageOfIntensity < 0)
			throw new IllegalArgumentException("The percentageOfIntensity parameter must be a positive value !");

		// Values up to 1.0 are read as fractions and larger ones as percents: 75 becomes 0.75, 1.0
		// means 100 percent, and 1.5 becomes 0.015.
		if (percentageOfIntensity > 1.0){
			percentageOfIntensity = percentageOfIntensity / 100.0; 
		}

		BigDecimal heartRateIntensityEffort = null; 

		// Le calcul est d'abord tenté selon la méthode de Karvonen
		try{

			// La méthode de Karvonen repose sur la réserve de la fréquence cardiaque.
			double rate = this.calculateReserveCoreFrequency(age, sexReference) * percentageOfIntensity;

			// Le niveau est calculé en ajoutant la fréquence cardiaque au repos.
			heartRateIntensityEffort = new BigDecimal(rate + this.getCoreRateInPulsePerMinutesWithoutActivity());
		}
		catch(IllegalArgumentException exception){

			// Si la valeur de la fréquence cardiaque au repos n'a pas été définie, une méthode de calcul approximative est utilisée.
			double rate = this.calculateAverageMaximumCoreFrequency(age, sexReference) * percentageOfIntensity;

			// Reached when the resting rate is null, and also when sexReference is invalid; in
			// that second case the call above throws again and the exception leaves the method.
			// Example: age 33, female, 50 percent gives 193 * 0.5 = 96.5.
			heartRateIntensityEffort = new BigDecimal(rate);
		}

		// Rounds up to a whole number, so 96.5 becomes 97. With age 40, male, a resting rate of 60
		// and 0.75, the Karvonen branch gives (180 - 60) * 0.75 + 60 = 150.
		return heartRateIntensityEffort.setScale(0, RoundingMode.UP).intValue();

	}

	public int calculateReserveCoreFrequency(int age, int sexReference) throws IllegalArgumentException{

		int averageMaximumCoreFrequency = this.calculateAverageMaximumCoreFrequency(age, sexReference);

		// The maximum is computed first, so an invalid sexReference throws before the resting rate
		// is checked.
		if(this.getCoreRateInPulsePerMinutesWithoutActivity() == null){
			throw new IllegalArgumentException("The core rate in pulse per minutes without activity must be defined before to calculate the reserve core frequency !"); 
		}

		return averageMaximumCoreFrequency - this.getCoreRateInPulsePerMinutesWithoutActivity();

	}

	public Integer getCoreRateInPulsePerMinutesWithoutActivity() {
		return coreRateInPulsePerMinutesWithoutActivity;
	}

	public void setCoreRateInPulsePerMinutesWithoutActivity(
			Integer coreRateInPulsePerMinutesWithoutActivity) {
		this.coreRateInPulsePerMinutesWithoutActivity = coreRateInPulsePerMinutesWithoutActivity;
	}


}
