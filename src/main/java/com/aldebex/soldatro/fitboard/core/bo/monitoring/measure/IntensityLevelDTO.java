package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import com.aldebex.soldatro.fitboard.core.bo.TranslatingCode;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * [MonitoringContext]
 * 
 * Intensity level entry
 */
@Deprecated
public enum IntensityLevelDTO implements Serializable, Comparable<IntensityLevelDTO> {
    /**
     * no presence of muscle spasm
     */
    CURVATURE_NONE(TranslatingCode.CURVATURE_NONE_INTENSITY_LEVEL_LABEL, 0),
    /**
     * sparse occurence of muscle spasm
     */
    CURVATURES_FEW(TranslatingCode.CURVATURE_FEW_INTENSITY_LEVEL_LABEL, 1),
    /**
     * distinct occurence of muscle spasm
     */
    CURVATURES_LOT(TranslatingCode.CURVATURE_LOT_INTENSITY_LEVEL_LABEL, 3),
    /**
     * intensive occurence of muscle spasm
     */
    CURVATURES_EXTREME(TranslatingCode.CURVATURE_EXTREME_INTENSITY_LEVEL_LABEL, 4);

    // ============================================================================================
    // CONSTRUCTORS
    // ============================================================================================
    /**
     * @param label
     *            String code value (to be translated)
     * @param intensityLevel
     *            Index
     */
    private IntensityLevelDTO(TranslatingCode label, int intensityLevel) {
	// Several entries may not share one level, since lookups by level return the first match.
	this.label = label;
	this.intensityLevel = intensityLevel;
    }

    // ============================================================================================
    // ACCESSORS
    // ============================================================================================
    public static IntensityLevelDTO getIntensityFromLevel(int intensityLevel) {
	// Find Intensity linked to level
	IntensityLevelDTO intensity = null;
	// Searches in scale order; levels are 0, 1, 3 and 4, so any other int, 2 included, yields
	// null.
	for (IntensityLevelDTO item : getIntensityLevelScale()) {
	    if (item.getIntensityLevel() == intensityLevel) {
		intensity = item;
		break;
	    }
	}
	return intensity;
    }

    /**
     * Builds a new list on each call, so callers may change it freely; the order defines the scale
     * from weakest to strongest.
     */
    public static List<IntensityLevelDTO> getIntensityLevelScale() {
	List<IntensityLevelDTO> intensityLevelScale = new LinkedList<IntensityLevelDTO>();
	intensityLevelScale.add(CURVATURE_NONE);
	intensityLevelScale.add(CURVATURES_FEW);
	intensityLevelScale.add(CURVATURES_LOT);
	intensityLevelScale.add(CURVATURES_EXTREME);
	return intensityLevelScale;
    }

    public int getIntensityLevel() {
	return this.intensityLevel;
    }

    public TranslatingCode getLabel() {
	return label;
    }

    /**
     * Shows the untranslated label code, not a user-facing text.
     */
    @Override
    public String toString() {
	return label.toString();
    }

    // ============================================================================================
    // HOLDERS
    // ============================================================================================
    /**
     * Indicator of Cuvature Intensity Level
     */
    private int          intensityLevel;
    /**
     * Label code of intensity level (to be translated)
     */
    private final TranslatingCode label;

}
