/*
 * Maps each curvature intensity constant to a fixed integer level and back. The reverse lookup
 * scans the ordered list that getIntensityLevelScale builds.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public enum IntensityLevel implements Serializable, Comparable<IntensityLevel> {

	CURVATURE_NONE(0),
	CURVATURES_FEW(1),
	CURVATURES_LOT(3),
	CURVATURES_EXTREME(4);
	
	private int intensityLevel;
	
	private IntensityLevel(int level) {
		this.intensityLevel = level;
	}
	
	@JsonIgnore
	public static IntensityLevel getIntensityFromLevel(int level) {
		// Scans the scale in ascending order and returns the first constant whose level equals the
		// argument. Levels with no constant, such as 2 or -1, return null.
		IntensityLevel foundIntensity = null;
		List<IntensityLevel> simulatedEnumCollection = IntensityLevel.getIntensityLevelScale();
		for (IntensityLevel intensity : simulatedEnumCollection) {
			if (intensity.getIntensityLevel() == level) {
				foundIntensity = intensity;
				break;
			}
		}
		return foundIntensity;
	}
	
	@JsonIgnore
	public static List<IntensityLevel> getIntensityLevelScale(){
		// Builds a new list on every call, in level order 0, 1, 3, 4, so a caller may change its
		// copy without affecting another caller's list.
		List<IntensityLevel> simulatedEnumCollection = new LinkedList<>();
		simulatedEnumCollection.add(CURVATURE_NONE);
		simulatedEnumCollection.add(CURVATURES_FEW);
		simulatedEnumCollection.add(CURVATURES_LOT);
		simulatedEnumCollection.add(CURVATURES_EXTREME);
		return simulatedEnumCollection;
	}
	
	@JsonIgnore
	public int getIntensityLevel() {
		return this.intensityLevel;
	}
}
