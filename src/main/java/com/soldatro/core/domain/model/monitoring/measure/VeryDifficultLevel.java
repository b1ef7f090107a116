/*
 * A FeelingLevel covering values 16 and 17. It sits between VeryEasyLevel's {8, 9} and
 * VeryVeryDifficultLevel's {18, 20}.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("VeryDifficultLevel")
public class VeryDifficultLevel extends FeelingLevel {

	private static final long serialVersionUID = 1L;
	
	@JsonIgnore
	public static Integer DEFAULT_VALUE = 16;
	
	@JsonIgnore
	public static Integer[] LEVEL_AUTHORIZED_VALUES = new Integer[] {16, 17};
	
	public VeryDifficultLevel() {
		super();

		// A new instance starts at 16, the lower of its two allowed values.
		this.setValue(VeryDifficultLevel.DEFAULT_VALUE);
	}

	/**
	 * @see com.soldatro.core.domain.model.monitoring.measure.FeelingLevel#getLevelAuthorizedValues()
	 */
	@Override
	@JsonIgnore
	public Integer[] getLevelAuthorizedValues() {
		// Returns the shared static array, not a copy.
		return VeryDifficultLevel.LEVEL_AUTHORIZED_VALUES;
	}

}
