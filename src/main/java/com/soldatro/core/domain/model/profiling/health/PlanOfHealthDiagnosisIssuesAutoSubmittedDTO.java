/*
 * Issue plan for auto-submitted diagnosis: build returns a new empty list on each call, and
 * including returns null rather than an empty list.
 */
package com.soldatro.core.domain.model.profiling.health;

import com.soldatro.core.domain.model.IssueModelDTO;
import com.soldatro.core.domain.model.PlanOfIssues;

import java.util.LinkedList;
import java.util.List;

public class PlanOfHealthDiagnosisIssuesAutoSubmittedDTO implements PlanOfIssues {

	@Override
	public List<IssueModelDTO> build() {
		return new LinkedList<IssueModelDTO>();
	}

	@Override
	public List<PlanOfIssues> including() {
		return null;
	}

}
