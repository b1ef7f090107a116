package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * This class represents a feeling level measure having the following authorized
 * integer values :<br>
 * <ul>
 * <li>14</li>
 * <li>15</li>
 * </ul>
 */
@JsonTypeName("DifficultLevel")
public class DifficultLevel extends FeelingLevel {

	private static final long serialVersionUID = 1L;

	/**
	 * Public and non-final, so a reassignment changes the value used by every later constructor
	 * call.
	 */
	@JsonIgnore
	public static Integer DEFAULT_VALUE = 14;

	@JsonIgnore
	public static Integer[] LEVEL_AUTHORIZED_VALUES = { 14, 15 };

	/**
	 * A constructor with default settings.
	 */
	public DifficultLevel() {
		super();
		// Every new instance starts at 14, the first authorized value.
		setValue(DEFAULT_VALUE);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.soldatro.core.domain.model.monitoring.measure.FeelingLevel#
	 * getLevelAuthorizedValues()
	 */
	@Override
	@JsonIgnore
	public Integer[] getLevelAuthorizedValues() {
		// The shared static array is returned, not a copy, so changes to it affect all instances.
		return LEVEL_AUTHORIZED_VALUES;
	}
}
