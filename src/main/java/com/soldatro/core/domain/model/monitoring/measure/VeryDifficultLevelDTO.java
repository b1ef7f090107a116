/*
 * The DTO twin of VeryDifficultLevel, using primitive ints: it starts at 16 and allows 16 and 17.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("VeryDifficultLevelDTO")
public class VeryDifficultLevelDTO extends FeelingLevelDTO {

	private static final long serialVersionUID = 1L;
	
	public static int DEFAULT_VALUE = 16;
	
	public static int[] LEVEL_AUTHORIZED_VALUES = new int[] {16, 17};
	
	public VeryDifficultLevelDTO() {
		super();

		this.setValue(VeryDifficultLevelDTO.DEFAULT_VALUE);
	}

	@Override
	public int[] getLevelAuthorizedValues() {
		// Returns the shared static array itself.
		return VeryDifficultLevelDTO.LEVEL_AUTHORIZED_VALUES;
	}

}
