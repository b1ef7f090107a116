/*
 * A difficulty level DTO pinned to 0: the constructor stores DEFAULT_VALUE, and only 0 is
 * authorized.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("UnknownDifficultyLevelDTO")
public class UnknownDifficultyLevelDTO extends FeelingLevelDTO {

	private static final long serialVersionUID = 1L;
	
	public static int DEFAULT_VALUE = 0;
	
	public static int[] LEVEL_AUTHORIZED_VALUES = new int[] {0};
	
	public UnknownDifficultyLevelDTO() {
		super();

		this.setValue(UnknownDifficultyLevelDTO.DEFAULT_VALUE);
	}

	@Override
	public int[] getLevelAuthorizedValues() {
		// Returns the shared static array itself, not a copy.
		return UnknownDifficultyLevelDTO.LEVEL_AUTHORIZED_VALUES;
	} 
	
}
