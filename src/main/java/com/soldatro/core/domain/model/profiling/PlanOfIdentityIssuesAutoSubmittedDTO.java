package com.soldatro.core.domain.model.profiling;

import com.soldatro.core.domain.model.IssueModelDTO;
import com.soldatro.core.domain.model.PlanOfIssues;
import com.soldatro.core.domain.model.TimeDelayReferential;
import com.soldatro.core.domain.model.TranslatingCode;

import java.util.LinkedList;
import java.util.List;

/**
 * Object model of the profiling issue data that will be submitted again automatically by the system.
 * It reuses the self-submitted issue models, made optional and delayed before the next submit.
 */
public class PlanOfIdentityIssuesAutoSubmittedDTO implements PlanOfIssues {

	/**
	 * Delegating to the self-submitted plan means every auto-submitted model starts from a fresh
	 * self-submitted one, so the settings below override its required flag and label.
	 */
	private PlanOfIdentityIssuesSelfSubmittedDTO selfIssuesPlan = new PlanOfIdentityIssuesSelfSubmittedDTO();

	/**
	 * Build the list of issues needed to complete the data.
	 * @return List of identity issues.
	 */
	@Override
	public List<IssueModelDTO> build() {
		// Only date of birth and phone number are asked again; the order of this list is the order
		// the issues are built.
		List<IssueModelDTO> collection = new LinkedList<IssueModelDTO>();
		collection.add(getDateOfBirthModel());
		collection.add(getPhoneNumberModel());
		return collection;
	}

	@Override
	public List<PlanOfIssues> including() {
		return null;
	}

	protected IssueModelDTO getDateOfBirthModel(){
		IssueModelDTO model = selfIssuesPlan.getDateOfBirthModel();
		
		// Auto-submitted issues never block: the answer becomes optional even though the
		// self-submitted date of birth is required.
		model.setRequiredResponse(false);
		// The delay is in minutes: 7 days x 24 h x 60 min = 10080.
		model.setDelayInMinutesBeforeNextSubmit(TimeDelayReferential.ONE_WEEK_DELAY_INMINUTES);	// 7 days later
		model.setLabelTranslationCode(TranslatingCode.ISSUE_MODEL_DATEOFBIRTH_LABEL_AUTOSUBMIT);
						
		return model;
	}
	
	protected IssueModelDTO getPhoneNumberModel(){
		IssueModelDTO model = selfIssuesPlan.getPhoneNumberModel();

		model.setRequiredResponse(false);
		// 10 days x 24 h x 60 min = 14400 minutes before the phone number is asked again.
		model.setDelayInMinutesBeforeNextSubmit(TimeDelayReferential.TEN_DAYS_DELAY_INMINUTES);	// 10 days later
		model.setLabelTranslationCode(TranslatingCode.ISSUE_MODEL_PHONENUMBER_LABEL_AUTOSUBMIT);
		
		return model;

	}


}
