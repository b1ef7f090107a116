package com.soldatro.core.domain.model.agreement.performance;

import com.soldatro.core.domain.model.agreement.kpi.KPIName;

/**
 * {@link ServiceLevelObjective}s define clearly identify what is being measured and how
 * performance will be calculated.
 */
public interface Understandable {

	/**
	 * Identifies the Name of the {@link Understandable} {@link Object}
	 * @return the Name of the {@link Understandable} entity.
	 */
	KPIName name();
}
