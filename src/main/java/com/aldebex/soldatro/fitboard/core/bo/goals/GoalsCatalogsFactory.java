package com.aldebex.soldatro.fitboard.core.bo.goals;

import com.aldebex.soldatro.fitboard.core.bo.goals.impl.HumanGoalThemeCatalogImpl;
import com.aldebex.soldatro.fitboard.core.bo.goals.impl.TrainingGoalThemeCatalogImpl;

/**
 * Kind of factory which gathers all the catalogs instantiation.
 */
@Deprecated
public class GoalsCatalogsFactory {

	/**
	 * Instantiation of the group of all human goal related themes.
	 * @return The catalog instance.
	 */
	public static HumanGoalThemeCatalog getHumanGoalThemeCatalog() {
		// Each call builds a new catalog instance; nothing is cached.
		return new HumanGoalThemeCatalogImpl();
	}

	/**
	 * Instantiation of the group of all training goal related themes.
	 * @return The catalog instance.
	 */
	public static TrainingGoalThemeCatalog getTrainingThemeCatalog() {
		return new TrainingGoalThemeCatalogImpl();
	}

}
