package com.soldatro.core.domain.model.profiling.health;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.ToPerformActivityModel;

/**
 * Is a model for anthropometry and health status activity.<br>
 * Define the anthropometry and health status, including age, health status (alimentation, smoking, sleep hours, glucose level, ...).<br>
 *<br>
 */
@JsonTypeName("HealthAndAnthropometryStatusActivityModel")
public class HealthAndAnthropometryStatusActivityModel extends ToPerformActivityModel {
	
	/**
	 * Carries no state of its own; the type name above is what Jackson writes and reads to pick
	 * this subclass.
	 */
	private static final long serialVersionUID = 1L;

}
