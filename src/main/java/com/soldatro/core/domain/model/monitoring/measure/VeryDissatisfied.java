/*
 * A SatisfactionJudgment covering ranking levels 1 and 2, the lowest band.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Satisfaction judgment for the ranking levels 1 and 2.
 */
@JsonTypeName("VeryDissatisfied")
public class VeryDissatisfied extends SatisfactionJudgment {

	private static final long serialVersionUID = 1L;

	@Override
	@JsonIgnore
	public int[] getRankingLevel() {
		// Builds a fresh array on each call, so a caller may change it without affecting other
		// calls.
		return new int[]{1, 2};
	}
	
}
