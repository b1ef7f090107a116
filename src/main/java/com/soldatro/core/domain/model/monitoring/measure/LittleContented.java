/*
 * Satisfaction judgment covering ranking levels 5 and 6. It returns them as a new array on each
 * call and keeps them out of JSON.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName(value = "LittleContented")
public class LittleContented extends SatisfactionJudgment{

	private static final long serialVersionUID = 1L;

	@JsonIgnore
	@Override
	public int[] getRankingLevel() {
		return new int[]{5,6};
	}

}
