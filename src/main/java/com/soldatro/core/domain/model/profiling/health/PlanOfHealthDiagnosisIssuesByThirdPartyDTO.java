/*
 * Issue plan for third-party diagnosis: build returns a new empty list on each call and including
 * returns null; the self-submitted plan inherits both.
 */
package com.soldatro.core.domain.model.profiling.health;

import com.soldatro.core.domain.model.IssueModelDTO;
import com.soldatro.core.domain.model.PlanOfIssues;

import java.util.LinkedList;
import java.util.List;

public class PlanOfHealthDiagnosisIssuesByThirdPartyDTO implements PlanOfIssues {

	@Override
	public List<IssueModelDTO> build() {
		return new LinkedList<IssueModelDTO>();
	}

	@Override
	public List<PlanOfIssues> including() {
		return null;
	}

}
