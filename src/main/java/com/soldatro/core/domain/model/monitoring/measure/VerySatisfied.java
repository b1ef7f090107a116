/*
 * A SatisfactionJudgment covering ranking levels 9 and 10, the highest band.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Satisfaction judgment for the ranking levels 9 and 10.
 */
@JsonTypeName("VerySatisfied")
public class VerySatisfied extends SatisfactionJudgment {

	private static final long serialVersionUID = 1L;

	@Override
	@JsonIgnore
	public int[] getRankingLevel() {
		// Builds a fresh array on each call, so a caller may change it without affecting other
		// calls.
		return new int[]{9, 10};
	}				

}
