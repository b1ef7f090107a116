/*
 * Records a yes or no dizziness finding as a poor fitness measure; found starts as FALSE, though
 * the setter also accepts null.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * This measure tells whether the user feels dizziness.
 */
@JsonTypeName("DizzinessSensationMeasure")
public class DizzinessSensationMeasure extends PoorFitness {

	private static final long serialVersionUID = 1L;

	private Boolean found = Boolean.FALSE;

	public Boolean isFound() {
		return found;
	}

	public void setFound(final Boolean found) {
		this.found = found;
	}

}
