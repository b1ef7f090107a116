/*
 * Weight level for the body mass index band from 40.1 to 100.0, directly above
 * SevereObesityWeightLevel's upper bound of 40.0.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName(value = "SevereObesityClass3WeightLevel")
public class SevereObesityClass3WeightLevel extends WeightLevel {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The bounds are constants of the class and are excluded from JSON.
	 */
	@Override
	@JsonIgnore
	public double getBodyMassIndexHighValue() {
		return 100.0d;
	}
	
	@Override
	@JsonIgnore
	public double getBodyMassIndexLowValue() {
		return 40.1d;
	}
}
