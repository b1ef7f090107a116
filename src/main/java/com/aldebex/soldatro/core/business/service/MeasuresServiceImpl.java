/*
 * Computes body mass index as weight in kilograms divided by the square of height in meters, and
 * returns 0 when either input is not positive; 180 cm and 81 kg give 81 / 3.24 = 25.0.
 */
package com.aldebex.soldatro.core.business.service;

import com.aldebex.soldatro.core.business.MeasuresService;

public class MeasuresServiceImpl implements MeasuresService {

	public double getBMI(int heightInCentimeter, double weightInKilo) {
		double bmi = 0;
		if(heightInCentimeter > 0 && weightInKilo > 0) {
			double heightInMeter = (double)heightInCentimeter / (double)100;
			bmi = weightInKilo / (heightInMeter * heightInMeter);
		}
		return bmi;
	}

}
