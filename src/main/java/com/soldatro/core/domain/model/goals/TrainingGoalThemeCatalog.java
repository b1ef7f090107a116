package com.soldatro.core.domain.model.goals;

import java.util.List;

/**
 * Construction Specification for catalog of training goals
 */
public interface TrainingGoalThemeCatalog {
	/**
	 * @return the list of training goals in order of customization
	 */
	public List<TrainingGoalThemeDTO> build();
}
