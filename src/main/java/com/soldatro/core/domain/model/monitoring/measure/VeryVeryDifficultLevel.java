/*
 * A FeelingLevel whose authorized values are 18 and 20, above VeryDifficultLevel's {16, 17}.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("VeryVeryDifficultLevel")
public class VeryVeryDifficultLevel extends FeelingLevel {

	private static final long serialVersionUID = 1L;
	
	@JsonIgnore
	public static Integer DEFAULT_VALUE = 18;
	
	@JsonIgnore
	public static Integer[] LEVEL_AUTHORIZED_VALUES = new Integer[] {18, 20};
	
	public VeryVeryDifficultLevel() {
		super();

		// A new instance starts at 18, the first entry of LEVEL_AUTHORIZED_VALUES.
		this.setValue(VeryVeryDifficultLevel.DEFAULT_VALUE);
	}

	/**
	 * @see com.soldatro.core.domain.model.monitoring.measure.FeelingLevel#getLevelAuthorizedValues()
	 */
	@Override
	@JsonIgnore
	public Integer[] getLevelAuthorizedValues() {
		// Returns the shared static array, not a copy, so a change to it affects every instance.
		return VeryVeryDifficultLevel.LEVEL_AUTHORIZED_VALUES;
	}

}
