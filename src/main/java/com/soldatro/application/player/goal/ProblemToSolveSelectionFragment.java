/*
 * Feeds the referential problem groups from the library into the shared list fragment and marks
 * each selection made there as a wish to reduce suffering.
 */
package com.soldatro.application.player.goal;

import com.soldatro.core.domain.model.goals.GoalTheme;
import com.soldatro.core.domain.model.goals.ReferentialProblemKindsGroup;

import java.util.List;

public class ProblemToSolveSelectionFragment extends ReferentialObjectivesListFragment {
	
	@Override
	protected List<ReferentialProblemKindsGroup> getReferentialProblemKindGroup() {
		return library.allReferentialProblems();
	}

	@Override
	protected GoalTheme.SensitivityToAchievementOfEffort consideratedLike() {
		return GoalTheme.SensitivityToAchievementOfEffort.REDUCE_SUFFERING;
	}

}
