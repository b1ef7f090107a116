/*
 * Declares a fragment type that adds no members to AbstractCustomFragment.
 */
package com.soldatro.application.player.store.training;

import com.soldatro.application.player.AbstractCustomFragment;

public class StoreTrainingProgramPopulationsFragment extends AbstractCustomFragment{


}
