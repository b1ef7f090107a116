/*
 * A tired level pinned to 0: the constructor passes DEFAULT_VALUE to FeelingLevel's setValue, and
 * getLevelAuthorizedValues allows only {0}.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Tired level whose value is not determined yet.
 */
@JsonTypeName("UnknownTiredLevel")
public class UnknownTiredLevel extends FeelingLevel {

	private static final long serialVersionUID = 1L;
	
	@JsonIgnore
	public static Integer DEFAULT_VALUE = 0;
	
	@JsonIgnore
	public static Integer[] LEVEL_AUTHORIZED_VALUES = new Integer[] {0};
	
	public UnknownTiredLevel() {
		super();

		this.setValue(UnknownTiredLevel.DEFAULT_VALUE);
	}

	@Override
	@JsonIgnore
	public Integer[] getLevelAuthorizedValues() {
		// Returns the shared array itself, so a change to it affects every instance.
		return UnknownTiredLevel.LEVEL_AUTHORIZED_VALUES;
	}
	
}
