/*
 * Describes the training part of the store as a fixed, in-memory list of sections, with no
 * database or network access. Each section pairs a menu label string resource with the fragment
 * class that displays that section.
 */
package com.soldatro.application.player.infrastructure.persistence.impl;

import com.soldatro.application.player.R;
import com.soldatro.application.player.core.bo.StoreSection;
import com.soldatro.application.player.infrastructure.persistence.StorePersistenceService;
import com.soldatro.application.player.store.training.StoreTrainingProgramGoalThemesFragment;
import com.soldatro.application.player.store.training.StoreTrainingProgramPopulationsFragment;
import com.soldatro.application.player.store.training.StoreTrainingProgramTopCoachesFragment;
import com.soldatro.application.player.store.training.StoreTrainingProgramTopLovedFragment;
import com.soldatro.application.player.store.training.StoreTrainingProgramTopSalesFragment;
import com.soldatro.application.player.store.training.StoreTrainingProgramsHomeFragment;

import java.util.ArrayList;

public class StorePersistenceServiceImpl implements  StorePersistenceService{

    @Override
    public ArrayList<StoreSection> getStoreTrainingSections() {


        // A new list is built on each call, so a caller may change the returned list without
        // affecting later calls.
        ArrayList<StoreSection> sections = new ArrayList<StoreSection>();

        // Callers receive the sections in this add order, with the home section first and the top
        // loved section last. Reordering these lines changes the order callers see.
        sections.add(new StoreSection(R.string.menu_store_training_program_home, StoreTrainingProgramsHomeFragment.class));
        sections.add(new StoreSection(R.string.menu_store_goal_to_reach, StoreTrainingProgramGoalThemesFragment.class));
        sections.add(new StoreSection(R.string.menu_store_practicer_people_category,StoreTrainingProgramPopulationsFragment.class));
        sections.add(new StoreSection(R.string.menu_store_top_sales, StoreTrainingProgramTopSalesFragment.class));
        sections.add(new StoreSection(R.string.menu_store_top_author, StoreTrainingProgramTopCoachesFragment.class));
        sections.add(new StoreSection(R.string.menu_store_top_loved,StoreTrainingProgramTopLovedFragment.class));

        return sections;
    }
}
