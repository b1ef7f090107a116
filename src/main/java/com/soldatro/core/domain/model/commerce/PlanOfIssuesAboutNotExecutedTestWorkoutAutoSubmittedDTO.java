/*
 * Builds a fixed interview of one required question about how hard it was to self-assess physical
 * skills from a test workout, answered with an integer score picked from seven preset responses.
 * build returns a new list holding only that question. The free account registration getter and
 * including both return null, so this plan offers no other question and no nested plans. Each call
 * creates new DTO objects, so callers may change them without affecting later calls.
 */
package com.soldatro.core.domain.model.commerce;

import com.soldatro.core.domain.model.CommercialInterview;
import com.soldatro.core.domain.model.IssueModelDTO;
import com.soldatro.core.domain.model.IssueResponseModelDTO;
import com.soldatro.core.domain.model.PlanOfIssues;
import com.soldatro.core.domain.model.TranslatingCode;

import java.util.LinkedList;
import java.util.List;

public class PlanOfIssuesAboutNotExecutedTestWorkoutAutoSubmittedDTO implements CommercialInterview {

	/**
	 * Returns all the predefined scored responses to the question about the difficulty of
	 * self-assessing physical skills from the test workout.
	 */
	public static List<IssueResponseModelDTO> allSelfAssessmentOfPhysicalSkillsFromTestWorkoutResponses() {
		// Responses are added with scores 6 down to 0, one score per label code, and the
		// LinkedList keeps that order, so the first proposed answer scores highest and the last
		// scores 0.
		List<IssueResponseModelDTO> result = new LinkedList<IssueResponseModelDTO>();
		IssueResponseModelDTO responsesRow1 = new IssueResponseModelDTO();
		responsesRow1.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_DIFFICULTY_TO_EVALUATE_PHYSICAL_DONT_LIKE_CONCEPT_LABEL);
		responsesRow1.setValue(6);
		result.add(responsesRow1);

		IssueResponseModelDTO responsesRow1_1 = new IssueResponseModelDTO();
		responsesRow1_1.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_DIFFICULTY_TO_EVALUATE_PHYSICAL_SKILLS_NOT_ANSWER_TO_CURRENT_NEED_LABEL);
		responsesRow1_1.setValue(5);
		result.add(responsesRow1_1);

		IssueResponseModelDTO responsesRow1_2 = new IssueResponseModelDTO();
		responsesRow1_2.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_DIFFICULTY_TO_EVALUATE_PHYSICAL_SKILLS_NO_UTILITY_LABEL);
		responsesRow1_2.setValue(4);
		result.add(responsesRow1_2);

		IssueResponseModelDTO responsesRow1_3 = new IssueResponseModelDTO();
		responsesRow1_3.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_DIFFICULTY_TO_EVALUATE_PHYSICAL_SKILLS_INCOMPREHENSION_OF_ACTION_TODO_LABEL);
		responsesRow1_3.setValue(3);
		result.add(responsesRow1_3);

		IssueResponseModelDTO responsesRow1_4 = new IssueResponseModelDTO();
		responsesRow1_4.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_DIFFICULTY_TO_EVALUATE_PHYSICAL_SKILLS_NOT_SUITABLE_ARRANGEMENT_OF_WORKOUT_LABEL);
		responsesRow1_4.setValue(2);
		result.add(responsesRow1_4);

		IssueResponseModelDTO responsesRow1_5 = new IssueResponseModelDTO();
		responsesRow1_5.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_DIFFICULTY_TO_EVALUATE_PHYSICAL_SKILLS_TOO_LONG_TO_DO_LABEL);
		responsesRow1_5.setValue(1);
		result.add(responsesRow1_5);

		IssueResponseModelDTO responsesRow2 = new IssueResponseModelDTO();
		responsesRow2.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_DIFFICULTY_TO_EVALUATE_PHYSICAL_I_LOVE_LABEL);
		responsesRow2.setValue(0);
		result.add(responsesRow2);

		return result;
	}

	@Override
	public List<IssueModelDTO> build() {
		// The list always holds exactly one issue, built fresh.
		List<IssueModelDTO> result = new LinkedList<IssueModelDTO>();
		result.add(getHardnessForSelfAssessmentOfPhysicalSkillsFromTestWorkoutModel());
		return result;
	}

	@Override
	public IssueModelDTO getHardnessForFreeAccountRegistrationModel() {

		// This interview has no free account registration question; callers must expect null here.
		return null;
	}

	@Override
	public IssueModelDTO getHardnessForSelfAssessmentOfPhysicalSkillsFromTestWorkoutModel() {
		IssueModelDTO result = new IssueModelDTO();
		// The answer is required, and its integer score type matches the values set on the
		// proposed responses. The label is stored as a translating code itself, while the comment
		// is stored as that code's resource name string.
		result.setRequiredResponse(true);
		result.setLabelTranslationCode(TranslatingCode.ISSUE_MODEL_DIFFICULTY_TO_EVALUATE_PHYSICAL_SKILLS_LABEL_AUTOSUBMIT);
		result.setIssueComment(TranslatingCode.ISSUE_MODEL_DIFFICULTY_TO_EVALUATE_PHYSICAL_SKILLS_COMMENT_AUTOSUBMIT.getResourceNameCode());
		result.setResponseTypeToGet(IssueResponseModelDTO.ResponseType.Score_Integer);
		result.setPurposedResponses(allSelfAssessmentOfPhysicalSkillsFromTestWorkoutResponses());
		return result;
	}

	@Override
	public List<PlanOfIssues> including() {

		// No nested plans; null is returned rather than an empty list, so callers must check for
		// it.
		return null;
	}

}
