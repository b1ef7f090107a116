/*
 * Serializable counterpart of HighlyCoreTargetZone, preset as level 4, 2–10 minutes and 80–90%.
 * Its inherited isInIntensityScale accepts 80 and 90 inclusive.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("HighlyCoreTargetZoneDTO")
public class HighlyCoreTargetZoneDTO extends HeartRateTargetZoneDTO {

	private static final long serialVersionUID = 1L;

	public HighlyCoreTargetZoneDTO() {
		initDefaultValues();
	}

	private void initDefaultValues() {

		setLevelNumber(4);

		getDuration().setBottomMinutes(2);
		getDuration().setTopMinutes(10);

		getIntensity().setBottomPercentage(80);
		getIntensity().setTopPercentage(90);
	}
}
