/*
 * Transfer counterpart of PoorFitness: it starts at DEFAULT_VALUE 0 and reports {0} as its only
 * authorized value.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName(value = "PoorFitnessDTO")
public class PoorFitnessDTO extends PhysicalFeelingDTO {
	private static final long serialVersionUID = 1L;
	public static int DEFAULT_VALUE = 0;
	public static int[] LEVEL_AUTHORIZED_VALUES = { 0 };

	public PoorFitnessDTO() {
		setValue(DEFAULT_VALUE);
	}

	@Override
	public int[] getLevelAuthorizedValues() {
		// Hands back the shared static array, not a copy.
		return LEVEL_AUTHORIZED_VALUES;
	}
}
