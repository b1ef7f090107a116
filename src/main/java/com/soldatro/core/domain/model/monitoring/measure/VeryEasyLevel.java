/*
 * A FeelingLevel covering values 8 and 9, below VeryDifficultLevel's {16, 17}.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("VeryEasyLevel")
public class VeryEasyLevel extends FeelingLevel {

	private static final long serialVersionUID = 1L;
	
	@JsonIgnore
	public static Integer DEFAULT_VALUE = 8;
	
	@JsonIgnore
	public static Integer[] LEVEL_AUTHORIZED_VALUES = new Integer[] {8, 9};
	
	public VeryEasyLevel() {
		super();
		
		// Sets the starting value to 8, the lower allowed value.
		this.setValue(VeryEasyLevel.DEFAULT_VALUE);
	}

	/**
	 * @see com.soldatro.core.domain.model.monitoring.measure.FeelingLevel#getLevelAuthorizedValues()
	 */
	@Override
	@JsonIgnore
	public Integer[] getLevelAuthorizedValues() {
		// Returns the shared static array, not a copy, so a change to it affects every instance.
		return VeryEasyLevel.LEVEL_AUTHORIZED_VALUES;
	}

}
