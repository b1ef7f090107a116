package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * This class represents a user satisfaction measure for which the most likely
 * associated feeling is satisfaction or contentment.
 */
@JsonTypeName("ContentedDTO")
public class ContentedDTO extends SatisfactionJudgmentDTO {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.soldatro.core.domain.model.monitoring.measure.SatisfactionJudgmentDTO#
	 * getRankingLevel()
	 */
	@Override
	public int[] getRankingLevel() {
		// Same pair as the entity type, kept in the same order; a new array is returned each time.
		return new int[] { 7, 8 };
	}

}
