/*
 * Builds the personal-trainer-choice issue plan filled in by a third party: a single
 * home-or-work-city issue taken from the identity plan and adapted.
 */
package com.soldatro.core.domain.model.training;

import com.soldatro.core.domain.model.IssueModelDTO;
import com.soldatro.core.domain.model.PlanOfIssues;
import com.soldatro.core.domain.model.TranslatingCode;
import com.soldatro.core.domain.model.profiling.PlanOfIdentityIssuesByThirdPartyDTO;

import java.util.LinkedList;
import java.util.List;

public class PlanOfPersonalTrainerChoiceIssuesByThirdPartyDTO implements PlanOfIssues {
	
	private PlanOfIdentityIssuesByThirdPartyDTO identityIssues;
	
	/**
	 * The identity plan is created once per instance and reused by every getHomeOrWorkCityModel
	 * call.
	 */
	public PlanOfPersonalTrainerChoiceIssuesByThirdPartyDTO() {		
		this.identityIssues = new PlanOfIdentityIssuesByThirdPartyDTO(); 
	}

	public List<IssueModelDTO> build() {
		List<IssueModelDTO> planOfIssues = new LinkedList<IssueModelDTO>();
		planOfIssues.add(this.getHomeOrWorkCityModel());
		return planOfIssues;
	}

	/**
	 * Marks the identity issue as requiring a response and replaces its comment with the
	 * by-third-party resource-name code.
	 */
	public IssueModelDTO getHomeOrWorkCityModel() {		
		IssueModelDTO issue = this.identityIssues.getHomeOrWorkCityModel(); 
		issue.setRequiredResponse(true);
		issue.setIssueComment(TranslatingCode.ISSUE_MODEL_HOMEORWORKCITY_COMMENT_BYTHIRDPARTY.getResourceNameCode());
		return issue;
	}

	public List<PlanOfIssues> including() {
		return null;
	}

}
