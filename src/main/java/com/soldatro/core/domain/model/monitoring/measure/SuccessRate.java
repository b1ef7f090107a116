package com.soldatro.core.domain.model.monitoring.measure;

/**
 * Rate of the success level.
 */
public interface SuccessRate {

	/**
	 * Numeric success level of the implementing rate.
	 */
	Integer successLevel();

}
