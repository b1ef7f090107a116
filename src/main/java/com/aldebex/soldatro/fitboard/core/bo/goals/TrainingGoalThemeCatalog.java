package com.aldebex.soldatro.fitboard.core.bo.goals;

import java.util.List;

/**
 * Generic catalog of producing training goals. The generified list of all those themes can use by the UI layout in order to display them all
 */
public interface TrainingGoalThemeCatalog {

	/**
	 * Produces the list of all training goal themes.
	 * @return The full list of training goal themes.
	 */
	public List<TrainingGoalThemeDTO> build();
}
