/*
 * Rewords the third-party identity questions for a person answering about themselves. Each
 * override takes the parent's freshly built model and replaces only its label translation code,
 * keeping required flags, response types, validators and proposed answers. Because the inherited
 * build() calls these overrides, it returns the same seven questions in the same order with
 * self-directed labels.
 */
package com.soldatro.core.domain.model.profiling;

import com.soldatro.core.domain.model.IssueModelDTO;
import com.soldatro.core.domain.model.TranslatingCode;

public class PlanOfIdentityIssuesSelfSubmittedDTO extends PlanOfIdentityIssuesByThirdPartyDTO{

	@Override
	protected IssueModelDTO getDateOfBirthModel() {
		// Calling super first keeps the Date response type and required flag; only the label is
		// swapped afterwards.
		IssueModelDTO model = super.getDateOfBirthModel();
		
		model.setLabelTranslationCode( TranslatingCode.ISSUE_MODEL_DATEOFBIRTH_LABEL_BYSELF );
						
		return model;
		
	} 

	@Override
	protected IssueModelDTO getEmailAddressModel(){
		
		IssueModelDTO model = super.getEmailAddressModel();
		model.setLabelTranslationCode( TranslatingCode.ISSUE_MODEL_EMAILADDRESS_LABEL_BYSELF );
		
		return model;
		
	}
	
	@Override
	protected IssueModelDTO getFirstNameModel(){
		
		IssueModelDTO model = super.getFirstNameModel();
		
		model.setLabelTranslationCode( TranslatingCode.ISSUE_MODEL_FIRSTNAME_LABEL_BYSELF );
		
		return model;
	}
	
	@Override
	public IssueModelDTO getHomeOrWorkCityModel(){
	
		IssueModelDTO model = super.getHomeOrWorkCityModel();
		
		model.setLabelTranslationCode( TranslatingCode.ISSUE_MODEL_HOMEORWORKCITY_LABEL_BYSELF );
		
		return model;
	}
	
	@Override
	protected IssueModelDTO getLastNameModel(){
		
		IssueModelDTO model = super.getLastNameModel();

		model.setLabelTranslationCode( TranslatingCode.ISSUE_MODEL_LASTNAME_LABEL_BYSELF );
						
		return model;
		
	}
	
	@Override
	protected IssueModelDTO getPhoneNumberModel(){
		
		IssueModelDTO model = super.getPhoneNumberModel();
		
		model.setLabelTranslationCode( TranslatingCode.ISSUE_MODEL_PHONENUMBER_LABEL_BYSELF );
		
		return model;

	}

	@Override
	protected IssueModelDTO getSexModel() {
		
		// The male and female proposed answers keep their own labels; only the question label
		// changes.
		IssueModelDTO model = super.getSexModel();
		model.setLabelTranslationCode( TranslatingCode.ISSUE_MODEL_SEX_LABEL_BYSELF );
		return model;
	}
	
}
