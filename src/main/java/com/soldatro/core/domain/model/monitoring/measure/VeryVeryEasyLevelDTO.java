/*
 * Feeling level DTO serialized under the type name VeryVeryEasyLevelDTO; its constructor passes 6
 * to setValue, and getLevelAuthorizedValues reports the authorized values 6 and 7.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("VeryVeryEasyLevelDTO")
public class VeryVeryEasyLevelDTO extends FeelingLevelDTO {

	private static final long serialVersionUID = 1L;
	public static int DEFAULT_VALUE = 6;
	public static int[] LEVEL_AUTHORIZED_VALUES = {6,7};
	
	public VeryVeryEasyLevelDTO() {
		super();
		this.setValue(DEFAULT_VALUE);
	}

	@Override
	public int[] getLevelAuthorizedValues(){
		return LEVEL_AUTHORIZED_VALUES;
	}
	
}
