/*
 * The DTO twin of VeryDissatisfied, covering ranking levels 1 and 2 with a new array each call.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("VeryDissatisfiedDTO")
public class VeryDissatisfiedDTO extends SatisfactionJudgmentDTO {

	@Override
	public int[] getRankingLevel() {
		return new int[] {1,2};
	}

}
