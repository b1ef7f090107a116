/*
 * Chooses a speed unit for the locale given at construction. It returns mile per hour when the
 * locale's ISO3 country code equals the US one, and kilometer per hour otherwise.
 */
package com.soldatro.core.domain.model.monitoring.measure.factories;

import com.soldatro.core.domain.model.monitoring.measure.MeasureUnit;

import java.util.Locale;

public class CountryMeasureUnitBuilder {
	
	private Locale country;
	
	public CountryMeasureUnitBuilder(Locale country) throws IllegalArgumentException {
		super();
		// Rejecting null here lets distanceMeasure call getISO3Country with no null check.
		if(country == null)
			throw new IllegalArgumentException("The country parameter must be defined !");
		this.country = country;
	}

	public MeasureUnit distanceMeasure() {
		MeasureUnit measureUnit = MeasureUnit.SPEED_KILOMETER_PER_HOUR;
		if(this.country.getISO3Country().equals(Locale.US.getISO3Country()))
			measureUnit = MeasureUnit.SPEED_MILE_PER_HOUR;
		return measureUnit;
	}

}
