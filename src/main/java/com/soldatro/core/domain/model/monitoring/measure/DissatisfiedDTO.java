package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * This class represents a user satisfaction measure for which the most likely
 * associated feeling is dissatisfaction.
 */
@JsonTypeName("DissatisfiedDTO")
public class DissatisfiedDTO extends SatisfactionJudgmentDTO {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.soldatro.core.domain.model.monitoring.measure.SatisfactionJudgmentDTO#
	 * getRankingLevel()
	 */
	@Override
	public int[] getRankingLevel() {
		// Same pair and order as the entity type, built anew on each call.
		return new int[] { 4, 3 };
	}

}
