/*
 * The DTO twin of VerySatisfied, covering ranking levels 9 and 10 with a new array each call.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("VerySatisfiedDTO")
public class VerySatisfiedDTO extends SatisfactionJudgmentDTO {

	@Override
	public int[] getRankingLevel() {
		return new int[] {9, 10};
	}

}
