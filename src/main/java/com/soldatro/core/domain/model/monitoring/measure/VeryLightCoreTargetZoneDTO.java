/*
 * The DTO twin of VeryLightCoreTargetZone, preset to level 1, 20 to 40 minutes and 50 to 60
 * percent intensity.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("VeryLightCoreTargetZoneDTO")
public class VeryLightCoreTargetZoneDTO extends HeartRateTargetZoneDTO {

	private static final long serialVersionUID = 1L;

	public VeryLightCoreTargetZoneDTO() {
		super();
		
		// Needs getDuration() and getIntensity() to be non-null once super() has returned.
		this.initDefaultValues();
	}

	private void initDefaultValues() {
		this.setLevelNumber(1);
		this.getDuration().setBottomMinutes(20);
		this.getDuration().setTopMinutes(40);
		this.getIntensity().setBottomPercentage(50);
		this.getIntensity().setTopPercentage(60);		
	}

}
