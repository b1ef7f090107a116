package com.soldatro.core.domain.model.profiling;

/**
 * The sex of a person. The constants are persisted and parsed by name.
 */
public enum Sex {
	/**
	 * Renaming a constant changes name(), so valueOf no longer finds the old name.
	 */
	MALE, FEMALE
}
