/*
 * Builds the auto-submitted personal-trainer-choice issue plan by taking the third-party variant's
 * home-or-work-city issue and relabelling it with auto-submit translation codes.
 */
package com.soldatro.core.domain.model.training;

import com.soldatro.core.domain.model.IssueModelDTO;
import com.soldatro.core.domain.model.PlanOfIssues;
import com.soldatro.core.domain.model.TranslatingCode;

import java.util.LinkedList;
import java.util.List;

public class PlanOfPersonalTrainerChoiceIssuesAutoSubmittedDTO implements PlanOfIssues {
	
	private PlanOfPersonalTrainerChoiceIssuesByThirdPartyDTO thirdPartyIssues;
	
	public PlanOfPersonalTrainerChoiceIssuesAutoSubmittedDTO() {
		this.thirdPartyIssues = new PlanOfPersonalTrainerChoiceIssuesByThirdPartyDTO();
	}

	public List<IssueModelDTO> build() {
		List<IssueModelDTO> planOfIssues = new LinkedList<IssueModelDTO>();
		planOfIssues.add(this.getHomeOrWorkCityModel());
		return planOfIssues;
	}

	/**
	 * Keeps the required-response flag set by the third-party plan but overwrites the label code
	 * and replaces the third-party comment.
	 */
	public IssueModelDTO getHomeOrWorkCityModel() {		
		IssueModelDTO issue = this.thirdPartyIssues.getHomeOrWorkCityModel(); 
		issue.setLabelTranslationCode(TranslatingCode.ISSUE_MODEL_HOMEORWORKCITY_LABEL_AUTOSUBMIT);
		issue.setIssueComment(TranslatingCode.ISSUE_MODEL_HOMEORWORKCITY_COMMENT_AUTOSUBMIT.getResourceNameCode());
		return issue;
	}

	/**
	 * Null here means the plan has no nested plans; build does not call this method.
	 */
	public List<PlanOfIssues> including() {
		return null;
	}

}
