package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Represent the fact that the client does a physical exercise in good
 * health conditions.
 * 
 */
@JsonTypeName("GoodFitness")
public class GoodFitness extends PhysicalFeeling {

	private static final long serialVersionUID = 1L;

	public GoodFitness() {

		GenericLevel level = new GenericLevel();

		// The authorized values must be set before setValue, because the value is checked against
		// them.
		level.setLevelAuthorizedValues(new Integer[] { 2 });
		level.setValue(2);

		setLevel(level);
	}
}
