package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * This class represents a user satisfaction measure for which the most likely
 * associated feeling is dissatisfaction.
 */
@JsonTypeName("Dissatisfied")
public class Dissatisfied extends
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
		// A fresh array on every call; the pair is listed with the higher value first.
		return new int[] { 4, 3 };
	}

}
