/*
 * Builds the fixed set of identity questions put to a third party about a person, one
 * IssueModelDTO per item, each created fresh on every call. build() calls the protected getters in
 * a set order, so a subclass that overrides a getter changes what build() returns without touching
 * the order. Sex, names, birth date and city are required; email and phone are optional and carry
 * a validator.
 */
package com.soldatro.core.domain.model.profiling;

import com.soldatro.core.domain.model.IssueModelDTO;
import com.soldatro.core.domain.model.IssueResponseModelDTO;
import com.soldatro.core.domain.model.PlanOfIssues;
import com.soldatro.core.domain.model.TranslatingCode;
import com.soldatro.core.domain.service.validator.EmailValidator;
import com.soldatro.core.domain.service.validator.PhoneNumberValidator;
import com.soldatro.core.util.TimeConverter;

import java.util.LinkedList;
import java.util.List;

public class PlanOfIdentityIssuesByThirdPartyDTO implements PlanOfIssues {
	
	@Override
	public List<IssueModelDTO> build() {

		// Seven entries in this order: sex, last name, first name, date of birth, email, phone,
		// home or work city; any consumer reading by position depends on it.
		List<IssueModelDTO> collection = new LinkedList<IssueModelDTO>();
		
		collection.add(getSexModel());
		collection.add(getLastNameModel());
		collection.add(getFirstNameModel());
		collection.add(getDateOfBirthModel());
		collection.add(getEmailAddressModel());
		collection.add(getPhoneNumberModel());
		collection.add(getHomeOrWorkCityModel());

		return collection;
	}
	
	@Override
	public List<PlanOfIssues> including() {
		// No nested plans: callers get null, not an empty list.
		return null;
	}

	protected IssueModelDTO getDateOfBirthModel() {
		
		IssueModelDTO model = new IssueModelDTO();

		model.setRequiredResponse(true);
		model.setLabelTranslationCode( TranslatingCode.ISSUE_MODEL_DATEOFBIRTH_LABEL_BYTHIRDPARTY );
		// Passes a Date (the current time from TimeConverter) where every text question passes an
		// empty string.
		model.setResponseTypeToGet(TimeConverter.getNow());
		
		return model;
		
	} 
	
	protected IssueModelDTO getEmailAddressModel(){
		
		IssueModelDTO model = new IssueModelDTO();

		// A new validator is built for each model, so no two returned models share one.
		EmailValidator validator = new EmailValidator();
		model.setRequiredResponse(false);
		model.setLabelTranslationCode( TranslatingCode.ISSUE_MODEL_EMAILADDRESS_LABEL_BYTHIRDPARTY );
		model.setResponseTypeToGet("");
		model.setToApply(validator);
		
		return model;
		
	}
	
	protected IssueModelDTO getFirstNameModel(){
		
		IssueModelDTO model = new IssueModelDTO();
	
		model.setRequiredResponse(true);
		model.setLabelTranslationCode( TranslatingCode.ISSUE_MODEL_FIRSTNAME_LABEL_BYTHIRDPARTY );
		model.setResponseTypeToGet("");
		
		return model;
	}
	
	/**
	 * Public, unlike the other getters; any override must stay public.
	 */
	public IssueModelDTO getHomeOrWorkCityModel(){
	
		IssueModelDTO model = new IssueModelDTO();
		
		model.setRequiredResponse(true);
		model.setLabelTranslationCode( TranslatingCode.ISSUE_MODEL_HOMEORWORKCITY_LABEL_BYTHIRDPARTY );
		model.setResponseTypeToGet("");
		
		return model;
	}
	
	
	protected IssueModelDTO getLastNameModel(){
		
		IssueModelDTO model = new IssueModelDTO();

		model.setRequiredResponse(true);
		model.setResponseTypeToGet("");
		model.setLabelTranslationCode( TranslatingCode.ISSUE_MODEL_LASTNAME_LABEL_BYTHIRDPARTY );
						
		return model;
		
	}
	
	protected IssueModelDTO getPhoneNumberModel(){
		
		IssueModelDTO model = new IssueModelDTO();
		
		model.setRequiredResponse(false);
		model.setLabelTranslationCode( TranslatingCode.ISSUE_MODEL_PHONENUMBER_LABEL_BYTHIRDPARTY );
		model.setResponseTypeToGet("");

		PhoneNumberValidator validator = new PhoneNumberValidator();
		model.setToApply(validator);
		
		return model;

	}

	protected IssueModelDTO getSexModel(){
		
		IssueModelDTO model = new IssueModelDTO();
		
		model.setResponseTypeToGet("");
		model.setRequiredResponse(true);
		model.setLabelTranslationCode( TranslatingCode.ISSUE_MODEL_SEX_LABEL_BYTHIRDPARTY );

		// The two proposed answers carry only a label translation code each, male first, then
		// female.
		List<IssueResponseModelDTO> purposedResponses = new LinkedList<IssueResponseModelDTO>();
		
		IssueResponseModelDTO response1 = new IssueResponseModelDTO();
		response1.setLabelTranslationCode( TranslatingCode.ISSUE_RESPONSE_MODEL_SEX_LABEL_MALE );
		purposedResponses.add(response1);
		
		IssueResponseModelDTO response2 = new IssueResponseModelDTO();
		response2.setLabelTranslationCode( TranslatingCode.ISSUE_RESPONSE_MODEL_SEX_LABEL_FEMALE );
		purposedResponses.add(response2);
		
		model.setPurposedResponses(purposedResponses);
		
		return model;

	}

}
