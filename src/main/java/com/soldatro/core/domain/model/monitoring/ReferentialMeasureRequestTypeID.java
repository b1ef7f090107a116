package com.soldatro.core.domain.model.monitoring;

/**
 * This ID is specified by each measure request type to identify its measuring conditions
 *
 */
public enum ReferentialMeasureRequestTypeID implements Comparable<ReferentialMeasureRequestTypeID> {
	/**
	 * Declaration order fixes ordinal values and natural ordering; insert new entries with care.
	 */
	CARDIOVASCULAR_ENDURANCE,
	LOWER_LIMBS_MUSCULAR_ENDURANCE,
	UPPER_BODY_STRENGTH,
	ABDOMINAL_MUSCULAR_ENDURANCE,
	BALANCE_ENDURANCE,
	FLEXIBILITY;
}
