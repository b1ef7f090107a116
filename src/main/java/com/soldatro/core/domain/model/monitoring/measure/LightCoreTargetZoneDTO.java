/*
 * Data-transfer counterpart of the light zone, preset by its constructor to level 2, 40 to 80
 * minutes and 60 to 70 percent intensity.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName(value = "LightCoreTargetZoneDTO")
public class LightCoreTargetZoneDTO extends HeartRateTargetZoneDTO {
	
	private static final long serialVersionUID = 1L;
	
	public LightCoreTargetZoneDTO() {
		this.initDefaultValues();
	}
	
	private void initDefaultValues() {
		setLevelNumber(2);
		getDuration().setBottomMinutes(40);
		getDuration().setTopMinutes(80);
		getIntensity().setBottomPercentage(60);
		getIntensity().setTopPercentage(70);
	}

}
