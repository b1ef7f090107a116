/*
 * Weight level covering body mass index 35.1 to 40.0. Its upper bound meets
 * SevereObesityClass3WeightLevel's 40.1 start.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName(value = "SevereObesityWeightLevel")
public class SevereObesityWeightLevel extends WeightLevel {

	private static final long serialVersionUID = 1L;
	
	/**
	 * These constant bounds are left out of JSON.
	 */
	@Override
	@JsonIgnore
	public double getBodyMassIndexHighValue() {
		return 40.0d;
	}
	
	@Override
	@JsonIgnore
	public double getBodyMassIndexLowValue() {
		return 35.1d;
	} 
}
