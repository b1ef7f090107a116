/*
 * Assembles the auto-submitted test-workout issue plan by concatenating the issues built by three
 * sub-plans, in the order that including lists them: targeted goal, striving, then
 * personal-trainer choice.
 */
package com.soldatro.core.domain.model.training;

import com.soldatro.core.domain.model.IssueModelDTO;
import com.soldatro.core.domain.model.PlanOfIssues;
import com.soldatro.core.domain.model.goals.PlanOfStrivingIssuesAutoSubmittedDTO;
import com.soldatro.core.domain.model.goals.PlanOfTargetedGoalIssuesAutoSubmittedDTO;

import java.util.LinkedList;
import java.util.List;

public class PlanOfTestWorkoutIssuesAutoSubmittedSubmittedDTO implements PlanOfIssues {

	public PlanOfTestWorkoutIssuesAutoSubmittedSubmittedDTO() {
	}

	public List<IssueModelDTO> build() {
		List<PlanOfIssues> includings = this.including();
		List<IssueModelDTO> planOfIssues = new LinkedList<IssueModelDTO>();
		for (PlanOfIssues planOfIssue : includings) { 
			List<IssueModelDTO> issues = planOfIssue.build();
			// A sub-plan whose build returns null adds nothing, which keeps addAll from failing.
			if (issues != null) {
				planOfIssues.addAll(issues);
			}
		}
		return planOfIssues;
	}

	/**
	 * Creates new sub-plan instances on each call, so each build works on fresh objects.
	 */
	public List<PlanOfIssues> including() {
		List<PlanOfIssues> plans = new LinkedList<PlanOfIssues>();
		plans.add(new PlanOfTargetedGoalIssuesAutoSubmittedDTO());
		plans.add(new PlanOfStrivingIssuesAutoSubmittedDTO());
		plans.add(new PlanOfPersonalTrainerChoiceIssuesAutoSubmittedDTO());
		return plans;
	}

}
