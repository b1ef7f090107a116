/*
 * Plan for issues filled in automatically, offering weight and then size. Each issue starts from
 * the self-submitted plan's model, which brings its type and positive-value validator. It is then
 * made optional and given a resubmit delay, an auto-submit label and a unit comment. including
 * returns null.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.soldatro.core.domain.model.IssueModelDTO;
import com.soldatro.core.domain.model.PlanOfIssues;
import com.soldatro.core.domain.model.TranslatingCode;

import java.util.LinkedList;
import java.util.List;

public class PlanOfPhysicalBodyIssuesAutoSubmittedDTO implements PlanOfIssues {

	/**
	 * Delegate that supplies the base issue models. Each of its getters builds a new
	 * IssueModelDTO, so the changes made here never reach another issue.
	 */
	private PlanOfPhysicalIssuesSelfSubmittedDTO selfIssuesPlan;

	public PlanOfPhysicalBodyIssuesAutoSubmittedDTO() {
		this.selfIssuesPlan = new PlanOfPhysicalIssuesSelfSubmittedDTO();
	}

	@Override
	public List<IssueModelDTO> build() {
		List<IssueModelDTO> models = new LinkedList<IssueModelDTO>();
		models.add(this.getWeightValueModel());
		models.add(this.getSizeValueModel());
		return models;
	}

	@Override
	public List<PlanOfIssues> including() {
		return null;
	}

	public IssueModelDTO getSizeValueModel() {
		IssueModelDTO issue = selfIssuesPlan.getSizeValueModel();

		issue.setRequiredResponse(false);
		// 60 * 240 = 14,400 minutes, which is 240 hours or ten days, before size may be submitted
		// again.
		issue.setDelayInMinutesBeforeNextSubmit(60 * 240L);// Ten days
		issue.setLabelTranslationCode(TranslatingCode.ISSUE_MODEL_SIZEVALUE_LABEL_AUTOSUBMIT);
		// The comment holds the resource name of the translation code, not the code itself.
		issue.setIssueComment(TranslatingCode.ISSUE_MODEL_SIZEUNIT_LABEL_BYSELF
				.getResourceNameCode());
		return issue;
	}

	public IssueModelDTO getWeightValueModel() {
		IssueModelDTO issue = selfIssuesPlan.getWeightValueModel();
		issue.setRequiredResponse(false);
		// 60 * 24 * 7 * 4 = 40,320 minutes, or 28 days, between weight submissions.
		issue.setDelayInMinutesBeforeNextSubmit(60 * 24 * 7 * 4L);// Four weeks
		issue.setLabelTranslationCode(TranslatingCode.ISSUE_MODEL_WEIGHTVALUE_LABEL_AUTOSUBMIT);
		issue.setIssueComment(TranslatingCode.ISSUE_RESPONSE_MODEL_WEIGHTUNIT_LABEL_KG
				.getResourceNameCode());
		return issue;
	}

}
