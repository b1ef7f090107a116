/*
 * Assembles a PhysicalProfileModel for one submit mode. build checks the mode, attaches a
 * presentation carrying the label and description translation codes, then chooses the issue plan
 * that matches the mode. The plan's build output becomes the model's issue list.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.soldatro.core.domain.model.PlanOfIssues;
import com.soldatro.core.domain.model.PlanOfIssuesPresentationDTO;
import com.soldatro.core.domain.model.ProfileModel;
import com.soldatro.core.domain.model.ProfileModelFactory;
import com.soldatro.core.domain.model.TranslatingCode;

public class PhysicalProfileModelFactory extends ProfileModelFactory {

	/**
	 * A new presentation object is made for each model, so models never share one.
	 */
	private PlanOfIssuesPresentationDTO getPlanOfIssuesPresentation() {
		PlanOfIssuesPresentationDTO presentation = new PlanOfIssuesPresentationDTO();
		presentation
				.setLabelTranslationCode(TranslatingCode.PHYSICAL_PROFILE_MODEL_LABEL);
		presentation.setDescribeTranslationCode(TranslatingCode.PHYSICAL_PROFILE_MODEL_DESCRIBE);
		return presentation;
	}

	@Override
	public ProfileModel build(int mode) throws IllegalArgumentException {

		if (ISSUES_SUBMIT_MODE_BY_THIRDPARTY != mode
				&& ISSUES_SELF_SUBMIT_MODE != mode
				&& ISSUES_AUTO_SUBMIT_MODE != mode) {
			throw new IllegalArgumentException(
					"Mode parameter is not valid (use ISSUES_SUBMIT_MODE_BY_THIRDPARTY, ISSUES_SELF_SUBMIT_MODE or ISSUES_AUTO_SUBMIT_MODE mode) !");
		}

		PlanOfIssues planOfIssues = null;

		PhysicalProfileModel model = new PhysicalProfileModel();
		model.setPresentation(this.getPlanOfIssuesPresentation());
		if (ISSUES_SUBMIT_MODE_BY_THIRDPARTY == mode) {
			planOfIssues = new PlanOfPhysicalBodyIssuesByThirdPartyDTO();
		}
		if (ISSUES_SELF_SUBMIT_MODE == mode) {
			planOfIssues = new PlanOfPhysicalIssuesSelfSubmittedDTO();
		}
		if (ISSUES_AUTO_SUBMIT_MODE == mode) {
			planOfIssues = new PlanOfPhysicalBodyIssuesAutoSubmittedDTO();
		}
		// The plan decides which issues appear and their order. The third-party and self-submitted
		// plans give eight issues, and the auto-submitted plan gives two.
		model.setIssues(planOfIssues.build());

		return model;
	}
}
