/*
 * Feeling level that starts at 12 and allows the values 12 and 13.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName(value = "SomewhatDifficultLevel")
public class SomewhatDifficultLevel extends FeelingLevel {

	private static final long serialVersionUID = 1L;
	/**
	 * These static fields are excluded from JSON, and one pair of arrays serves every instance.
	 */
	@JsonIgnore
	public static Integer DEFAULT_VALUE = Integer.valueOf(12);
	@JsonIgnore
	public static Integer[] LEVEL_AUTHORIZED_VALUES = { Integer.valueOf(12), Integer.valueOf(13) };

	public SomewhatDifficultLevel() {
		this.setValue(DEFAULT_VALUE);
	}

	@Override
	@JsonIgnore
	public Integer[] getLevelAuthorizedValues() {
		// Returns the shared array, not a copy.
		return LEVEL_AUTHORIZED_VALUES;
	}
}
