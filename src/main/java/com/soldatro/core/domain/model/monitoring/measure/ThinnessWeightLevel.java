/*
 * A WeightLevel whose body mass index band is fixed at 16.51 to 18.5 by two constant getters
 * marked @JsonIgnore, so neither bound is written to JSON.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Weight level for a body mass index between 16.51 and 18.5.
 */
@JsonTypeName("ThinnessWeightLevel")
public class ThinnessWeightLevel extends WeightLevel {

	private static final long serialVersionUID = 1L;
		
	
	public ThinnessWeightLevel() {
		super();
	}
	
	
	@Override
	@JsonIgnore
	public double getBodyMassIndexHighValue() {
		return 18.5d;
	} 
	
	@Override
	@JsonIgnore
	public double getBodyMassIndexLowValue() {
		return 16.51d;
	}

}
