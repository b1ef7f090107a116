/*
 * Builds a HealthProfileModel for one of three issue-submission modes, giving it a fresh empty
 * presentation and the issue list built by the plan matching the mode.
 */
package com.soldatro.core.domain.model.profiling.health;

import com.soldatro.core.domain.model.PlanOfIssues;
import com.soldatro.core.domain.model.PlanOfIssuesPresentationDTO;
import com.soldatro.core.domain.model.ProfileModel;
import com.soldatro.core.domain.model.ProfileModelFactory;

/**
 * Health profile model factory.<br>
 *
 */
public class HealthProfileModelFactory extends ProfileModelFactory {

	/**
	 * A new presentation on each call, so built models never share one.
	 */
	private PlanOfIssuesPresentationDTO getPlanOfIssuesPresentation() {
		return new PlanOfIssuesPresentationDTO();
	}
	
	@Override
	public ProfileModel build(int issuesBuildingMode) throws IllegalArgumentException {
		ProfileModel r = null;

		// Any other mode throws IllegalArgumentException. Inside, each assignment below keeps the
		// previous plan unless its own mode matches, and since the mode matched one of the three,
		// planOfIssues is non-null when build() runs.
		if (this.ISSUES_SUBMIT_MODE_BY_THIRDPARTY == issuesBuildingMode || this.ISSUES_SELF_SUBMIT_MODE == issuesBuildingMode || this.ISSUES_AUTO_SUBMIT_MODE == issuesBuildingMode) {
			final HealthProfileModel healthProfileModel = new HealthProfileModel(); 

			healthProfileModel.setPresentation(getPlanOfIssuesPresentation());

			PlanOfIssues planOfIssues = this.ISSUES_SUBMIT_MODE_BY_THIRDPARTY == issuesBuildingMode ? new PlanOfHealthDiagnosisIssuesByThirdPartyDTO() : null;
			planOfIssues = this.ISSUES_SELF_SUBMIT_MODE == issuesBuildingMode ? new PlanOfHealthDiagnosisIssuesSelfSubmittedDTO() : planOfIssues;
			planOfIssues = this.ISSUES_AUTO_SUBMIT_MODE == issuesBuildingMode ? new PlanOfHealthDiagnosisIssuesAutoSubmittedDTO() : planOfIssues;
			
			healthProfileModel.setIssues(planOfIssues.build());

			r = healthProfileModel;
		} else {
			throw new IllegalArgumentException("Mode parameter is not valid (use ISSUES_SUBMIT_MODE_BY_THIRDPARTY, ISSUES_SELF_SUBMIT_MODE or ISSUES_AUTO_SUBMIT_MODE mode) !");
		}
		
		return r;
	}

}
