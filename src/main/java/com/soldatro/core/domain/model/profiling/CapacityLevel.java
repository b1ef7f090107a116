package com.soldatro.core.domain.model.profiling;

import java.io.Serializable;

/**
 * The level of a capacity, from the lowest to the highest.
 */
public enum CapacityLevel implements Serializable {
	/**
	 * Order runs lowest to highest, so ordinal and compareTo follow the level.
	 */
	LOW, MEDIUM, HIGH
}
