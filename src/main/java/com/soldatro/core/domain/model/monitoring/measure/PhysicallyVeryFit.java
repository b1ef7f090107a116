/*
 * Feeling measure whose level allows only the value 3 and starts at 3. PhysicallyFit follows the
 * same pattern with 1.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("PhysicallyVeryFit")
public class PhysicallyVeryFit extends PhysicalFeeling {

	private static final long serialVersionUID = 1L;

	public PhysicallyVeryFit() {
		GenericLevel level = new GenericLevel();
		level.setLevelAuthorizedValues(new Integer[] { 3 });
		level.setValue(3);
		this.setLevel(level);
	}
}
