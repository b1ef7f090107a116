package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * The very very easy effort level 
 * The accurate value depends on the feeling scale used
 * It will be automatically adapted depending on the scale authorized values.
 *
 */
@JsonTypeName("VeryVeryEasyLevel")
public class VeryVeryEasyLevel extends FeelingLevel {

	private static final long serialVersionUID = 1L;
	/**
	 * Not serialized to JSON; the accurate value depends on the feeling scale used and is adapted
	 * from the authorized values {6, 7}.
	 */
	@JsonIgnore public static Integer DEFAULT_VALUE = 6;
	@JsonIgnore public static Integer[] LEVEL_AUTHORIZED_VALUES = {6,7};
	
	public VeryVeryEasyLevel() {
		super();
		// Starts at the default 6, the low end of the authorized values.
		this.setValue(DEFAULT_VALUE);
	}

	@Override
	@JsonIgnore
	public Integer[] getLevelAuthorizedValues(){
		return LEVEL_AUTHORIZED_VALUES;
	}
	
}
