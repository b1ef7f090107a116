package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * This class represents a feeling level measure having the following authorized
 * integer values :<br>
 * <ul>
 * <li>14</li>
 * <li>15</li>
 * </ul>
 */
@JsonTypeName("DifficultLevelDTO")
public class DifficultLevelDTO extends FeelingLevelDTO {

	private static final long serialVersionUID = 1L;

	public static int DEFAULT_VALUE = 14;

	public static int[] LEVEL_AUTHORIZED_VALUES = { 14, 15 };

	/**
	 * A constructor with default settings.
	 */
	public DifficultLevelDTO() {
		super();
		// Every new instance starts at 14, the first authorized value.
		setValue(DEFAULT_VALUE);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.soldatro.core.domain.model.monitoring.measure.FeelingLevelDTO#
	 * getLevelAuthorizedValues()
	 */
	@Override
	public int[] getLevelAuthorizedValues() {
		// Returns the shared static array itself; a caller writing into it changes the authorized
		// values for every instance.
		return LEVEL_AUTHORIZED_VALUES;
	}
}
