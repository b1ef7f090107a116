package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Represent the fact that the client does a physical exercise in good
 * health conditions.
 * 
 */
@JsonTypeName("GoodFitnessDTO")
public class GoodFitnessDTO extends PhysicalFeelingDTO {

	private static final long serialVersionUID = 1L;
	/**
	 * These fields are public and not final, so changing them alters every later instance and its
	 * range check.
	 */
	public static int DEFAULT_VALUE = 2;
	public static int[] LEVEL_AUTHORIZED_VALUES = new int[] { 2 };

	public GoodFitnessDTO() {
		// This relies on getLevelAuthorizedValues returning the static array during the superclass
		// setter, so 2 is accepted.
		setValue(DEFAULT_VALUE);
	}

	@Override
	public int[] getLevelAuthorizedValues() {
		return LEVEL_AUTHORIZED_VALUES;
	}
}
