/*
 * The DTO twin of VeryEasyLevel, using primitive ints: it starts at 8 and allows 8 and 9.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("VeryEasyLevelDTO")
public class VeryEasyLevelDTO extends FeelingLevelDTO {

	private static final long serialVersionUID = 1L;
	
	public static int DEFAULT_VALUE = 8;
	
	public static int[] LEVEL_AUTHORIZED_VALUES = new int[] {8, 9};

	public VeryEasyLevelDTO() {
		super();

		this.setValue(VeryEasyLevelDTO.DEFAULT_VALUE);
	}

	@Override
	public int[] getLevelAuthorizedValues() {
		// Returns the shared static array itself.
		return VeryEasyLevelDTO.LEVEL_AUTHORIZED_VALUES;
	} 
	
}
