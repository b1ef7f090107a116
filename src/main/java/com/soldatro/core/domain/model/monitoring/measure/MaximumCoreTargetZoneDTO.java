/*
 * Data-transfer counterpart of the maximum zone, preset by its constructor to level 5, 0 to 2
 * minutes and 90 to 100 percent intensity.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName(value = "MaximumCoreTargetZoneDTO")
public class MaximumCoreTargetZoneDTO extends HeartRateTargetZoneDTO {

	private static final long serialVersionUID = 1L;
	
	public MaximumCoreTargetZoneDTO() {
		this.initDefaultValues();
	}

	private void initDefaultValues() {
		setLevelNumber(5);
		getDuration().setBottomMinutes(0);
		getDuration().setTopMinutes(2);
		getIntensity().setBottomPercentage(90);
		getIntensity().setTopPercentage(100);
	}
}
