/*
 * Feeling measure whose level allows only the value 1 and starts at 1. PhysicallyVeryFit follows
 * the same pattern with 3.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("PhysicallyFit")
public class PhysicallyFit extends PhysicalFeeling {

	private static final long serialVersionUID = 1L;

	public PhysicallyFit() {
		GenericLevel level = new GenericLevel();
		level.setLevelAuthorizedValues(new Integer[] { 1 });
		level.setValue(1);
		this.setLevel(level);
	}
}
