package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * This class represents a user satisfaction measure for which the most likely
 * associated feeling is satisfaction or contentment.
 */
@JsonTypeName("Contented")
public class Contented extends
		SatisfactionJudgment {

	private static final long serialVersionUID = 1L;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.soldatro.core.domain.model.monitoring.measure.SatisfactionJudgment#
	 * getRankingLevel()
	 */
	@Override
	@JsonIgnore
	public int[] getRankingLevel() {
		// A fresh array is built on every call, so a caller that changes the returned array never
		// alters the ranking seen by later calls.
		return new int[] { 7, 8 };
	}

}
