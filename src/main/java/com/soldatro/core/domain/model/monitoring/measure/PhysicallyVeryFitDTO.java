/*
 * DTO form of the physically very fit level. A new instance holds value 3, and 3 is the only
 * authorized value.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("PhysicallyVeryFitDTO")
public class PhysicallyVeryFitDTO extends PhysicalFeelingDTO {

	private static final long serialVersionUID = 1L;

	public static int DEFAULT_VALUE = 3;

	public static int[] LEVEL_AUTHORIZED_VALUES = { 3 };

	public PhysicallyVeryFitDTO() {
		super();
		this.setValue(DEFAULT_VALUE);
	}

	@Override
	public int[] getLevelAuthorizedValues() {
		// Returns the shared static array itself, so a change made through it affects every
		// instance.
		return LEVEL_AUTHORIZED_VALUES;
	}
}
