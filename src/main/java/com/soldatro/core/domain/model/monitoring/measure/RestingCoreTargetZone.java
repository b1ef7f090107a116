/*
 * Heart-rate target zone preset to level 0, lasting 0 to 20 minutes at 0 to 50 percent intensity.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName(value = "RestingCoreTargetZone")
public class RestingCoreTargetZone extends HeartRateTargetZone {
	private static final long serialVersionUID = 1L;

	public RestingCoreTargetZone() {
		initDefaultValues();
	}

	@JsonIgnore
	private void initDefaultValues() {
		// The duration and intensity objects must already exist here, since their bounds are set
		// in place.
		setLevelNumber(0);
		getDuration().setBottomMinutes(0);
		getDuration().setTopMinutes(20);
		getIntensity().setBottomPercentage(0);
		getIntensity().setTopPercentage(50);
	}
}
