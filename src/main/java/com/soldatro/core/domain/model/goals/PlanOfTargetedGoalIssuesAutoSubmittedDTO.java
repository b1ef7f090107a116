/*
 * Builds an auto-submitted questionnaire with one required question on the reason to do sport,
 * offering two answers that differ only by label code.
 */
package com.soldatro.core.domain.model.goals;

import com.soldatro.core.domain.model.IssueModelDTO;
import com.soldatro.core.domain.model.IssueResponseModelDTO;
import com.soldatro.core.domain.model.IssueResponseModelDTO.ResponseType;
import com.soldatro.core.domain.model.PlanOfIssues;
import com.soldatro.core.domain.model.TranslatingCode;

import java.util.LinkedList;
import java.util.List;

public class PlanOfTargetedGoalIssuesAutoSubmittedDTO implements PlanOfIssues {

	@Override
	public List<PlanOfIssues> including() {
		// Returns null rather than an empty list, so callers must test for null before iterating.
		return null;
	}

	@Override
	public List<IssueModelDTO> build() {
		List<IssueModelDTO> res = new LinkedList<IssueModelDTO>();
		res.add(getWhySportQuestionModel());
		return res;
	}

	/**
	 * Retourne le model des réponses vis à vis de la motivation à se remuer pour une pratique intensive
	 * @return le model de la question sur pourquoi se bouger ?
	 */
	public IssueModelDTO getWhySportQuestionModel() {
		// No validator is set on this question, so no answer value is checked here.
		IssueModelDTO model = new IssueModelDTO();
		model.setRequiredResponse(true);
		model.setLabelTranslationCode(TranslatingCode.ISSUE_MODEL_CAUSE_TO_DO_SPORT_LABEL_AUTOSUBMIT);
		model.setIssueComment(TranslatingCode.ISSUE_MODEL_CAUSE_TO_DO_SPORT_COMMENT_AUTOSUBMIT.getResourceNameCode());
		model.setResponseTypeToGet(ResponseType.TrainingGoal);
		
		// charger les réponses possibles
		List<IssueResponseModelDTO> responseModels = new LinkedList<IssueResponseModelDTO>();
		
		// Neither answer sets a value, so the chosen answer can only be told apart by its label
		// code.
		IssueResponseModelDTO item = new IssueResponseModelDTO();
		item.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_CAUSE_TO_DO_SPORT_SOLVE_PROBLEM_LABEL);
		responseModels.add(item);
		
		item = new IssueResponseModelDTO();
		item.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_CAUSE_TO_DO_SPORT_SATISFY_DESIRE_LABEL);
		responseModels.add(item);
		
		model.setPurposedResponses(responseModels);
		
		return model;
	}

}
