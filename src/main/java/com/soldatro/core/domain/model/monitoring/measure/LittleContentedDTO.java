/*
 * Data-transfer satisfaction judgment that returns ranking levels 5 and 6 in a new array on each
 * call.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName(value = "LittleContentedDTO")
public class LittleContentedDTO extends SatisfactionJudgmentDTO{

	@Override
	public int[] getRankingLevel() {
		return new int[]{5,6};
	}
}
