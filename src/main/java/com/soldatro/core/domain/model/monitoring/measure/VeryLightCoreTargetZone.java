/*
 * A HeartRateTargetZone preset to level 1, 20 to 40 minutes and 50 to 60 percent intensity.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("VeryLightCoreTargetZone")
public class VeryLightCoreTargetZone extends HeartRateTargetZone {

	private static final long serialVersionUID = 1L;

	public VeryLightCoreTargetZone() {
		super();
		
		// Has to run after super(), because getDuration() and getIntensity() must return objects
		// for it to write into.
		this.initDefaultValues();
	}

	@JsonIgnore
	private void initDefaultValues() {
		this.setLevelNumber(1);
		this.getDuration().setBottomMinutes(20);
		this.getDuration().setTopMinutes(40);
		this.getIntensity().setBottomPercentage(50);
		this.getIntensity().setTopPercentage(60);		
	}

}
