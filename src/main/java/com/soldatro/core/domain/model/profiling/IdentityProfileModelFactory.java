/*
 * Builds the identity ProfileModel for one of three issue-submission modes. It attaches a
 * presentation with fixed identity label and description codes. It picks the plan DTO matching the
 * mode and stores the issues that plan builds. Any other mode is rejected before any object is
 * created.
 */
package com.soldatro.core.domain.model.profiling;

import com.soldatro.core.domain.model.PlanOfIssues;
import com.soldatro.core.domain.model.PlanOfIssuesPresentationDTO;
import com.soldatro.core.domain.model.ProfileModel;
import com.soldatro.core.domain.model.ProfileModelFactory;
import com.soldatro.core.domain.model.TranslatingCode;

public class IdentityProfileModelFactory extends ProfileModelFactory {
	
	@Override
	public ProfileModel build(int operationMode) throws IllegalArgumentException {

        // Rejecting every other mode here guarantees that one of the assignments below fires, so
        // plan is not null when build is called.
        if ( (ISSUES_SUBMIT_MODE_BY_THIRDPARTY != operationMode)
             &&
             (ISSUES_SELF_SUBMIT_MODE != operationMode)
             && 
             (ISSUES_AUTO_SUBMIT_MODE != operationMode) ) {
            throw new IllegalArgumentException("Mode parameter is not valid (use ISSUES_SUBMIT_MODE_BY_THIRDPARTY, ISSUES_SELF_SUBMIT_MODE or ISSUES_AUTO_SUBMIT_MODE mode) !");
        }

        IdentityProfileModel result = new IdentityProfileModel();
        result.setPresentation(getPlanOfIssuesPresentation());
        
        PlanOfIssues plan = null;
            
        // The third-party plan set here survives, because the following if/else-if only reassigns
        // for the self-submit and auto-submit modes.
        if (ISSUES_SUBMIT_MODE_BY_THIRDPARTY == operationMode) {
            plan = new PlanOfIdentityIssuesByThirdPartyDTO();
        }
        if (ISSUES_SELF_SUBMIT_MODE == operationMode) {
            plan = new PlanOfIdentityIssuesSelfSubmittedDTO();
        }
        else if (ISSUES_AUTO_SUBMIT_MODE == operationMode) {
            plan = new PlanOfIdentityIssuesAutoSubmittedDTO();
        } 

        // A fresh plan object is created on every call, so each model gets its own newly built
        // issues.
        result.setIssues(plan.build());

        return result;
    }    

    /**
     * A new presentation DTO is built on each call, holding only the two identity translation
     * codes.
     */
    private PlanOfIssuesPresentationDTO getPlanOfIssuesPresentation() {

    		PlanOfIssuesPresentationDTO result = new PlanOfIssuesPresentationDTO();
    		
    		result.setLabelTranslationCode(TranslatingCode.IDENTITY_PROFILE_MODEL_LABEL);

    		result.setDescribeTranslationCode(TranslatingCode.IDENTITY_PROFILE_MODEL_DESCRIBE);

        return result;
    }

}
