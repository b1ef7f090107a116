package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Class modelling a feeling level regarding the practised exercise.
 * 
 */
@JsonTypeName("GenericLevel")
public class GenericLevel extends FeelingLevel {

	private static final long serialVersionUID = 1L;
	private Integer[] levelAuthorizedValues;

	/**
	 * This returns whatever array was set, and null until it is set. The inherited range check
	 * depends on it being set first.
	 */
	@Override
	public Integer[] getLevelAuthorizedValues() {
		return levelAuthorizedValues;
	}

	/**
	 * @param levelAuthorizedValues the levelAuthorizedValues to set
	 */
	public void setLevelAuthorizedValues(Integer[] levelAuthorizedValues) {
		this.levelAuthorizedValues = levelAuthorizedValues;
	}
}
