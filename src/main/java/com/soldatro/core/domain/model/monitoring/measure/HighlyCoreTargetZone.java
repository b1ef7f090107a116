/*
 * Heart-rate target zone preset as level 4, lasting 2 to 10 minutes, at 80% to 90% of maximum
 * heart rate.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("HighlyCoreTargetZone")
public class HighlyCoreTargetZone extends HeartRateTargetZone {

	private static final long serialVersionUID = 1L;

	public HighlyCoreTargetZone() {
		// This runs after the superclass constructor has created the duration and intensity
		// objects, so the getters here return non-null values.
		initDefaultValues();
	}

	@JsonIgnore
	private void initDefaultValues() {

		setLevelNumber(4);

		getDuration().setBottomMinutes(2);
		getDuration().setTopMinutes(10);

		getIntensity().setBottomPercentage(80);
		getIntensity().setTopPercentage(90);
	}
}
