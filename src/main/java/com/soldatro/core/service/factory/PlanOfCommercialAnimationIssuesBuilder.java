/*
 * Builds the commercial interview plan that matches one funnel step and one interview positioning.
 * Both arguments are checked first, then the reference and the positioning together select a
 * concrete DTO. Only the automatically submitted positioning, for the assessment-workout-executed
 * or account-registered entry, yields an object.
 */
package com.soldatro.core.service.factory;

import com.soldatro.core.domain.model.CommercialInterview;
import com.soldatro.core.domain.model.PlanOfIssues.InterviewType;
import com.soldatro.core.domain.model.commerce.FunnelReferentialEntry;
import com.soldatro.core.domain.model.commerce.PlanOfIssuesAboutNotExecutedTestWorkoutAutoSubmittedDTO;
import com.soldatro.core.domain.model.commerce.PlanOfIssuesAboutNotRegisteredAccountAutoSubmittedDTO;

public class PlanOfCommercialAnimationIssuesBuilder {

	public CommercialInterview understandWhyIsNotExecuted(FunnelReferentialEntry reference, InterviewType positioning) throws IllegalArgumentException{
		
		// Control the parameters values
		if(positioning == null){
			throw new IllegalArgumentException("The interview positioning parameter must be defined !");
		}
		if(reference == null){
			throw new IllegalArgumentException("The action to motivate parameter must be defined !");
		}
		
		// Stays null unless a branch below assigns it. Self-submitted or third-party positioning,
		// or any other reference, therefore returns null, and callers must handle that.
		CommercialInterview plan = null;		
		
		// Use most appropriated DTO
		if(reference == FunnelReferentialEntry.ASSESSMENT_WORKOUT_EXECUTED_ACTION){
			if(InterviewType.AUTO_SUBMITTED_INTERVIEW == positioning){			
				plan = new PlanOfIssuesAboutNotExecutedTestWorkoutAutoSubmittedDTO();
			}
			else if(InterviewType.SELF_SUBMITTED_INTERVIEW == positioning){
				
			}
			else if(InterviewType.SUBMITTED_BY_THIRD_PARTY_INTERVIEW == positioning){
				
			}
		}
		// This is a separate if rather than an else-if, but the reference equals at most one
		// constant, so at most one block runs.
		if(reference == FunnelReferentialEntry.USER_ACCOUNT_REGISTERED_ACTION){
			if(InterviewType.AUTO_SUBMITTED_INTERVIEW == positioning){
				plan = new PlanOfIssuesAboutNotRegisteredAccountAutoSubmittedDTO();
			}
			else if(InterviewType.SELF_SUBMITTED_INTERVIEW == positioning){
				
			}
			else if(InterviewType.SUBMITTED_BY_THIRD_PARTY_INTERVIEW == positioning){
				
			}
		}
		
		return plan;	
		
	}
	
}
