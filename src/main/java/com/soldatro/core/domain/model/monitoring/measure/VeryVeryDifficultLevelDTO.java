/*
 * Feeling level DTO serialized under the type name VeryVeryDifficultLevelDTO; its constructor
 * passes 18 to setValue, and getLevelAuthorizedValues reports the authorized values 18 and 20.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("VeryVeryDifficultLevelDTO")
public class VeryVeryDifficultLevelDTO extends FeelingLevelDTO {

	private static final long serialVersionUID = 1L;
	public static int DEFAULT_VALUE = 18;
	public static int[] LEVEL_AUTHORIZED_VALUES = {18, 20};
	
	public VeryVeryDifficultLevelDTO() {
		super();
		this.setValue(DEFAULT_VALUE);
	}
	
	@Override
	public int[] getLevelAuthorizedValues(){
		return LEVEL_AUTHORIZED_VALUES;
	}

}
