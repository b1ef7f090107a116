/*
 * Mirrors the curvature intensity scale with the same constants and the same levels 0, 1, 3, 4,
 * and gives each constant a TranslatingCode label that toString uses as its text.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.soldatro.core.domain.model.TranslatingCode;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public enum IntensityLevelDTO implements Serializable, Comparable<IntensityLevelDTO> {

	CURVATURE_NONE(TranslatingCode.CURVATURE_NONE_INTENSITY_LEVEL_LABEL, 0),
	CURVATURES_FEW(TranslatingCode.CURVATURE_FEW_INTENSITY_LEVEL_LABEL, 1),
	CURVATURES_LOT(TranslatingCode.CURVATURE_LOT_INTENSITY_LEVEL_LABEL, 3),
	CURVATURES_EXTREME(TranslatingCode.CURVATURE_EXTREME_INTENSITY_LEVEL_LABEL, 4);
	
	private final TranslatingCode label;
	private int intensityLevel;
	
	private IntensityLevelDTO(TranslatingCode label, int level) {
		this.label = label;
		this.intensityLevel = level;
	}
	
	public static IntensityLevelDTO getIntensityFromLevel(int level) {
		// Linear scan of the ordered scale that returns the first constant whose level matches, or
		// null when none does. For example, level 2 gives null because no constant uses it.
		IntensityLevelDTO foundIntensity = null;
		List<IntensityLevelDTO> simulatedEnumCollection = IntensityLevelDTO.getIntensityLevelScale();
		for (IntensityLevelDTO intensity : simulatedEnumCollection) {
			if (intensity.getIntensityLevel() == level) {
				foundIntensity = intensity;
				break;
			}
		}
		return foundIntensity;
	}
	

	public static List<IntensityLevelDTO> getIntensityLevelScale(){
		// Returns a new list on each call, ordered by ascending level, so callers may modify it
		// freely.
		List<IntensityLevelDTO> simulatedEnumCollection = new LinkedList<>();
		simulatedEnumCollection.add(CURVATURE_NONE);
		simulatedEnumCollection.add(CURVATURES_FEW);
		simulatedEnumCollection.add(CURVATURES_LOT);
		simulatedEnumCollection.add(CURVATURES_EXTREME);
		return simulatedEnumCollection;
	}
	
	public int getIntensityLevel() {
		return this.intensityLevel;
	}
	
	public TranslatingCode getLabel() {
		return label;
	}
	
	@Override
	public String toString() {
		// Returns the label's text instead of the constant name; a null label is not possible
		// because every constant passes one to the constructor.
		return this.label.toString();
	}
}
