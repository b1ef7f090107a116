/*
 * Supplies the improvement-desire groups from the library to the shared referential list, and tags
 * every pick made there as a desire of improvement.
 */
package com.soldatro.application.player.goal;

import com.soldatro.core.domain.model.goals.GoalTheme;
import com.soldatro.core.domain.model.goals.ReferentialProblemKindsGroup;

import java.util.List;

public class DesireObjectiveSelectionFragment extends ReferentialObjectivesListFragment {
	
	@Override
	protected List<ReferentialProblemKindsGroup> getReferentialProblemKindGroup() {
		return library.allReferentialDesires();
	}

	@Override
	protected GoalTheme.SensitivityToAchievementOfEffort consideratedLike() {
		return GoalTheme.SensitivityToAchievementOfEffort.DESIRE_OF_IMPROVEMENT;
	}


}
