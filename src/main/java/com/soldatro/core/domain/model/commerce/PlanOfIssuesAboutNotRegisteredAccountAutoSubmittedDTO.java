/*
 * Builds a one-question questionnaire about why an account was not registered, with its answers
 * scored as integers. build() returns a new list holding only the issue made by
 * getHardnessForFreeAccountRegistrationModel(). That issue is marked as required and takes its
 * answer options from allAccountRegistrationResponses(). The class keeps no fields, so each call
 * creates new objects. The other two interface methods return null.
 */
package com.soldatro.core.domain.model.commerce;

import com.soldatro.core.domain.model.CommercialInterview;
import com.soldatro.core.domain.model.IssueModelDTO;
import com.soldatro.core.domain.model.IssueResponseModelDTO;
import com.soldatro.core.domain.model.PlanOfIssues;
import com.soldatro.core.domain.model.TranslatingCode;

import java.util.LinkedList;
import java.util.List;

/**
 * Class describing the implementation of plan of issues about the auto-submission by the reader context. This class implements
 * the {@link CommercialInterview} interface. Its purpose is to provide the challenges to take into account at the reader level.
 * 
 *
 */
public class PlanOfIssuesAboutNotRegisteredAccountAutoSubmittedDTO implements CommercialInterview {

	/**
	 * Returns a new list of eight answer options on each call. Each option pairs a translation
	 * code with a score. Scores run from 7 for the first option down to 0 for the last, so list
	 * order follows falling score. Changing one value can give two options the same score.
	 */
	public static List<IssueResponseModelDTO> allAccountRegistrationResponses(){
		
			List<IssueResponseModelDTO> responses = new LinkedList<IssueResponseModelDTO>();
		
				IssueResponseModelDTO wantToDiscoverBeforeWantSubscribe = new IssueResponseModelDTO();
				wantToDiscoverBeforeWantSubscribe.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_DIFFICULTY_TO_REGISTER_ACCOUNT_DONT_WANT_GIVE_REALNAMES_LABEL);
				// The first option added carries the top score, 7.
				wantToDiscoverBeforeWantSubscribe.setValue(7);
				responses.add(wantToDiscoverBeforeWantSubscribe);
		
			IssueResponseModelDTO readerProfilingDataTooPersonal = new IssueResponseModelDTO();
			readerProfilingDataTooPersonal.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_DIFFICULTY_TO_REGISTER_ACCOUNT_TOO_PERSONALDATA_REQUESTED_LABEL);
			readerProfilingDataTooPersonal.setValue(6);
			responses.add(readerProfilingDataTooPersonal);
			
			IssueResponseModelDTO didntThinkAboutIt = new IssueResponseModelDTO();
			didntThinkAboutIt.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_DIFFICULTY_TO_REGISTER_ACCOUNT_DONT_WANT_GIVE_SEX_LABEL);
			didntThinkAboutIt.setValue(5);
			responses.add(didntThinkAboutIt);
			
			IssueResponseModelDTO treatmentLevelSatisfied = new IssueResponseModelDTO();
			treatmentLevelSatisfied.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_DIFFICULTY_TO_REGISTER_ACCOUNT_DONT_WANT_GIVE_BIRTHDAY_LABEL);
			treatmentLevelSatisfied.setValue(4);
			responses.add(treatmentLevelSatisfied);
			
			
			IssueResponseModelDTO voucherCodeIssue = new IssueResponseModelDTO();
			voucherCodeIssue.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_DIFFICULTY_TO_REGISTER_ACCOUNT_TRIED_BUT_REFUSED_VOUCHER_CODE_LABEL);
			voucherCodeIssue.setValue(3);
			responses.add(voucherCodeIssue);
			
			IssueResponseModelDTO encounteredAccountWasAlreadyRegistered = new IssueResponseModelDTO();
			encounteredAccountWasAlreadyRegistered.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_DIFFICULTY_TO_REGISTER_ACCOUNT_TRIED_BUT_FAILURE_LABEL);
			encounteredAccountWasAlreadyRegistered.setValue(2);
			responses.add(encounteredAccountWasAlreadyRegistered);
			
			IssueResponseModelDTO notSufficientPlaceToDescribeExpectedNeed = new IssueResponseModelDTO();
			notSufficientPlaceToDescribeExpectedNeed.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_DIFFICULTY_TO_REGISTER_ACCOUNT_FORGOT_TO_DO_LABEL);
			notSufficientPlaceToDescribeExpectedNeed.setValue(1);
			responses.add(notSufficientPlaceToDescribeExpectedNeed);
			
			// This last option closes the range with score 0, so every score from 0 to 7 appears
			// exactly once.
			IssueResponseModelDTO invalidOrNotReceivedVoucherCode = new IssueResponseModelDTO();
			invalidOrNotReceivedVoucherCode.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_DIFFICULTY_TO_REGISTER_ACCOUNT_NOTRECEIVED_VOUCHER_LABEL);
			invalidOrNotReceivedVoucherCode.setValue(0);
			responses.add(invalidOrNotReceivedVoucherCode);
			
			
			return responses;
	}
	
	/**
	 * The returned list always holds exactly one issue, because only the registration-difficulty
	 * question is added.
	 */
	@Override
	public List<IssueModelDTO> build() {
	List<IssueModelDTO> dtos = new LinkedList<IssueModelDTO>();
		
		
		dtos.add(getHardnessForFreeAccountRegistrationModel());
		
		return dtos;
	}

		

	/**
	 * The label is set as a translation code, but the comment is stored as the plain string from
	 * getResourceNameCode(). Because the response type is Score_Integer, each chosen option's
	 * integer value is the answer.
	 */
	@Override
	public IssueModelDTO getHardnessForFreeAccountRegistrationModel() {
	IssueModelDTO dto = new IssueModelDTO();
	dto.setRequiredResponse(true);
	dto.setLabelTranslationCode(TranslatingCode.ISSUE_MODEL_DIFFICULTY_TO_REGISTER_ACCOUNT_LABEL_AUTOSUBMIT);
	dto.setIssueComment(TranslatingCode.ISSUE_MODEL_DIFFICULTY_TO_REGISTER_ACCOUNT_COMMENT_AUTOSUBMIT.getResourceNameCode());
	dto.setResponseTypeToGet(IssueResponseModelDTO.ResponseType.Score_Integer);
	dto.setPurposedResponses(allAccountRegistrationResponses());
		return dto;
	}


	/**
	 * Returns null rather than an issue, since this plan poses no question about physical skills.
	 */
	@Override
	public IssueModelDTO getHardnessForSelfAssessmentOfPhysicalSkillsFromTestWorkoutModel() {
		return null;
	}


	/**
	 * Returns null, not an empty list, so this plan includes no nested plans.
	 */
	@Override
	public List<PlanOfIssues> including() {
		return null;
	}



	
}
