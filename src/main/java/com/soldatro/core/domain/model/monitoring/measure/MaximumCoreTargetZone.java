/*
 * Heart-rate target zone that the no-arg constructor presets to level 5, lasting 0 to 2 minutes at
 * 90 to 100 percent intensity.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName(value = "MaximumCoreTargetZone")
public class MaximumCoreTargetZone extends HeartRateTargetZone {

	private static final long serialVersionUID = 1L;
	
	public MaximumCoreTargetZone() {
		this.initDefaultValues();
	}

	@JsonIgnore
	private void initDefaultValues() {
		setLevelNumber(5);
		getDuration().setBottomMinutes(0);
		getDuration().setTopMinutes(2);
		getIntensity().setBottomPercentage(90);
		getIntensity().setTopPercentage(100);
	}
}
