/*
 * Enumerates the muscle groups an exercise can target, each tied to a TranslatingCode label, and
 * resolves a group from that label's resource-name code. getMajorGroup and getSmallGroup build a
 * fresh map on every call, keyed by resource-name code. getMuscleGroup searches the major map
 * first and builds the small map only when that search misses.
 */
package com.soldatro.core.domain.model.training;

import com.soldatro.core.domain.model.TranslatingCode;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Groupes musculaires impactés
 *
 */
public enum MuscleGroupDTO implements Serializable {
	PECTORAL_GROUP(TranslatingCode.MAJOR_MUSCLE_GROUP_PECTORAL_LABEL),
	BACK_GROUP(TranslatingCode.MAJOR_MUSCLE_GROUP_BACK_LABEL), 
	LEGS_GROUP(TranslatingCode.MAJOR_MUSCLE_GROUP_LEGS_LABEL), 
	/**
	 * MAJOR_GROUP and SMALL_GROUP are in neither lookup map, so getMuscleGroup never returns them.
	 */
	MAJOR_GROUP(TranslatingCode.MAJOR_MUSCLE_GROUP_LABEL), 
	ABDOMINAL_GROUP(TranslatingCode.SMALL_MUSCLE_GROUP_ABDOMINAL_LABEL), 
	ARM_GROUP(TranslatingCode.SMALL_MUSCLE_GROUP_ARM_LABEL), 
	SHOULDERS_GROUP(TranslatingCode.SMALL_MUSCLE_GROUP_SHOULDERS_LABEL), 
	SMALL_GROUP(TranslatingCode.SMALL_MUSCLE_GROUP_LABEL), 
	BUTTOCKS_GROUP(TranslatingCode.MAJOR_MUSCLE_GROUP_BUTTOCKS_LABEL), 
	NECK_GROUP(TranslatingCode.SMALL_MUSCLE_GROUP_NECK_LABEL);

	private final TranslatingCode label;

	MuscleGroupDTO(TranslatingCode label) {		
		this.label = label;
	}
	
	public static Map<String, MuscleGroupDTO> getMajorGroup() {
		Map<String, MuscleGroupDTO> majorGroup = new HashMap<String, MuscleGroupDTO>();
		majorGroup.put(PECTORAL_GROUP.getLabel().getResourceNameCode(), PECTORAL_GROUP);
		majorGroup.put(BACK_GROUP.getLabel().getResourceNameCode(), BACK_GROUP);
		majorGroup.put(BUTTOCKS_GROUP.getLabel().getResourceNameCode(), BUTTOCKS_GROUP);
		majorGroup.put(LEGS_GROUP.getLabel().getResourceNameCode(), LEGS_GROUP);
		return majorGroup;
	}
	
	/**
	 * Returns null when the code is in neither map.
	 */
	public static MuscleGroupDTO getMuscleGroup(String label) {
		MuscleGroupDTO muscle = getMajorGroup().get(label);
		if (muscle == null) {
			muscle = getSmallGroup().get(label);
		}
		return muscle;
	}
	
	public static Map<String, MuscleGroupDTO> getSmallGroup() {
		Map<String, MuscleGroupDTO> smallGroup = new HashMap<String, MuscleGroupDTO>();
		smallGroup.put(NECK_GROUP.getLabel().getResourceNameCode(), NECK_GROUP);
		smallGroup.put(SHOULDERS_GROUP.getLabel().getResourceNameCode(), SHOULDERS_GROUP);
		smallGroup.put(ARM_GROUP.getLabel().getResourceNameCode(), ARM_GROUP);
		smallGroup.put(ABDOMINAL_GROUP.getLabel().getResourceNameCode(), ABDOMINAL_GROUP);
		return smallGroup;
	}

	public TranslatingCode getLabel() {
		return label;
	}
	
	/**
	 * Delegates to the TranslatingCode's own toString rather than the constant name, so use name()
	 * wherever the enum identifier is needed.
	 */
	public String toString() {
		return label.toString();
	}
}
