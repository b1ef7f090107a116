/*
 * Heart-rate target zone that the no-arg constructor presets to level 2, lasting 40 to 80 minutes
 * at 60 to 70 percent intensity.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName(value = "LightCoreTargetZone")
public class LightCoreTargetZone extends HeartRateTargetZone {

	private static final long serialVersionUID = 1L;
	
	public LightCoreTargetZone() {
		this.initDefaultValues();
	}

	@JsonIgnore
	private void initDefaultValues() {
		setLevelNumber(2);
		getDuration().setBottomMinutes(40);
		getDuration().setTopMinutes(80);
		getIntensity().setBottomPercentage(60);
		getIntensity().setTopPercentage(70);
	}
}
