/*
 * Transfer form of the resting zone, preset to level 0, 0 to 20 minutes and 0 to 50 percent
 * intensity.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName(value = "RestingCoreTargetZoneDTO")
public class RestingCoreTargetZoneDTO extends HeartRateTargetZoneDTO {
	private static final long serialVersionUID = 1L;

	public RestingCoreTargetZoneDTO() {
		initDefaultValues();
	}

	private void initDefaultValues() {
		setLevelNumber(0);
		// This needs getDuration and getIntensity to return objects when the constructor runs.
		getDuration().setBottomMinutes(0);
		getDuration().setTopMinutes(20);
		getIntensity().setBottomPercentage(0);
		getIntensity().setTopPercentage(50);
	}
}
