/*
 * Transfer form of the somewhat difficult level: it starts at 12 and reports 12 and 13 as
 * authorized values.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName(value = "SomewhatDifficultLevelDTO")
public class SomewhatDifficultLevelDTO extends FeelingLevelDTO {

	private static final long serialVersionUID = 1L;
	public static int DEFAULT_VALUE = 12;
	public static int[] LEVEL_AUTHORIZED_VALUES = { 12, 13 };

	public SomewhatDifficultLevelDTO() {
		setValue(DEFAULT_VALUE);
	}

	@Override
	public int[] getLevelAuthorizedValues() {
		// The static array is shared by all instances.
		return LEVEL_AUTHORIZED_VALUES;
	}
}
