/*
 * Weight level covering body mass index 0.0 up to 16.5, the lowest band shown.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName(value = "SeverelyUnderWeightLevel")
public class SeverelyUnderWeightLevel extends WeightLevel {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The bounds are fixed by the class, and JSON ignores them.
	 */
	@Override
	@JsonIgnore
	public double getBodyMassIndexHighValue() {
		return 16.5d;
	}
	
	@Override
	@JsonIgnore
	public double getBodyMassIndexLowValue() {
		return 0.0d;
	} 
}
