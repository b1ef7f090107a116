/*
 * Self-submitted form of the third-party plan. Each override takes the parent's new issue model,
 * keeping its type, validator and proposed responses, and swaps in the self-submitted label code.
 * build is inherited and calls these overrides, so it returns the same eight issues in the same
 * order with the new labels. Six getters are made public so the auto-submitted plan can use them.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.soldatro.core.domain.model.IssueModelDTO;
import com.soldatro.core.domain.model.TranslatingCode;

public class PlanOfPhysicalIssuesSelfSubmittedDTO extends PlanOfPhysicalBodyIssuesByThirdPartyDTO {

	@Override
	protected IssueModelDTO getBodyFatPercentageModel() {
		// super returns a new IssueModelDTO on each call, so replacing its label here affects only
		// this issue.
		IssueModelDTO issue = super.getBodyFatPercentageModel();
		issue.setLabelTranslationCode(TranslatingCode.ISSUE_MODEL_BODYFATPERCENTAGE_LABEL_BYSELF);
		return issue;
	}

	@Override
	protected IssueModelDTO getBodyMassIndexValueModel() {
		IssueModelDTO issue = super.getBodyMassIndexValueModel();
		issue.setLabelTranslationCode(TranslatingCode.ISSUE_MODEL_BMIVALUE_LABEL_BYSELF);
		return issue;
	}

	@Override
	public IssueModelDTO getHipMeasureValueModel() {
		IssueModelDTO issue = super.getHipMeasureValueModel();
		issue.setLabelTranslationCode(TranslatingCode.ISSUE_MODEL_HIPVALUE_LABEL_BYSELF);
		return issue;
	}

	@Override
	public IssueModelDTO getHipUnitLabelModel() {
		IssueModelDTO issue = super.getHipUnitLabelModel();
		issue.setLabelTranslationCode(TranslatingCode.ISSUE_MODEL_HIPUNIT_LABEL_BYSELF);
		return issue;
	}

	@Override
	public IssueModelDTO getSizeUnitLabelModel() {
		IssueModelDTO issue = super.getSizeUnitLabelModel();
		issue.setLabelTranslationCode(TranslatingCode.ISSUE_MODEL_SIZEUNIT_LABEL_BYSELF);
		return issue;
	}

	@Override
	public IssueModelDTO getSizeValueModel() {
		IssueModelDTO issue = super.getSizeValueModel();
		issue.setLabelTranslationCode(TranslatingCode.ISSUE_MODEL_SIZEVALUE_LABEL_BYSELF);
		return issue;
	}

	@Override
	public IssueModelDTO getWeightUnitLabelModel() {
		IssueModelDTO issue = super.getWeightUnitLabelModel();
		issue.setLabelTranslationCode(TranslatingCode.ISSUE_MODEL_WEIGHTUNIT_LABEL_BYSELF);
		return issue;
	}

	@Override
	public IssueModelDTO getWeightValueModel() {
		IssueModelDTO issue = super.getWeightValueModel();
		issue.setLabelTranslationCode(TranslatingCode.ISSUE_MODEL_WEIGHTVALUE_LABEL_BYSELF);
		return issue;
	}

}
