/*
 * DTO form of the physically fit level. A new instance holds value 1, and 1 is the only authorized
 * value.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("PhysicallyFitDTO")
public class PhysicallyFitDTO extends PhysicalFeelingDTO {

	private static final long serialVersionUID = 1L;

	public static int DEFAULT_VALUE = 1;

	public static int[] LEVEL_AUTHORIZED_VALUES = { 1 };

	public PhysicallyFitDTO() {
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
