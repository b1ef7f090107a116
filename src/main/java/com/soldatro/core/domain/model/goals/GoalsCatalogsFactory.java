package com.soldatro.core.domain.model.goals;

import com.soldatro.core.domain.model.goals.impl.HumanGoalThemeCatalogImpl;
import com.soldatro.core.domain.model.goals.impl.TrainingGoalThemeCatalogImpl;

/**
 * Every call builds a new catalog instance; nothing is cached or shared.
 */
public class GoalsCatalogsFactory {
    /**
     * Returns an instance of {@code HumanGoalThemeCatalog} subtype that represents 
     * the collection of supported human goals themes (the themes group by Health theme subtypes 
     * (Health, Physical and Social).
     *  
     * @return an instance of {@code HumanGoalThemeCatalog} subtype that represents 
     * the collection of supported human goals themes.
     * */
    public static HumanGoalThemeCatalog getHumanGoalThemeCatalog() {
        return new HumanGoalThemeCatalogImpl();
    }

    /**
     * Returns an instance of {@code TrainingGoalThemeCatalog} subtype that represents 
     * the collection of supported training goals themes.
     *  
     * @return an instance of {@code TrainingGoalThemeCatalog} subtype that represents 
     * the collection of supported training goals themes.
     * */
    public static TrainingGoalThemeCatalog getTrainingThemeCatalog() {
        return new TrainingGoalThemeCatalogImpl();
    }
}
