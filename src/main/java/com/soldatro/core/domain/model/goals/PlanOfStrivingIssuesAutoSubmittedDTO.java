/*
 * Builds an auto-submitted questionnaire for a sport-effort plan made of three required questions,
 * each an IssueModelDTO with a translation code, an expected ResponseType and a list of proposed
 * IssueResponseModelDTO answers. build() calls the three factory methods in a fixed order and
 * returns them in a new list. The duration answers come from the static
 * allTargedtDurationForAchieve(). Both getInitialTargetedGoalAchievementDuration() and
 * getAmbitionsReasonableDurationsAligned() call it, and each gets freshly created objects. The
 * only shared state is the static hour ceiling that bounds the weekly-hours answers.
 */
package com.soldatro.core.domain.model.goals;

import com.soldatro.core.domain.model.IssueModelDTO;
import com.soldatro.core.domain.model.IssueResponseModelDTO;
import com.soldatro.core.domain.model.IssueResponseModelDTO.ResponseType;
import com.soldatro.core.domain.model.IssueResponseValueValidator;
import com.soldatro.core.domain.model.PlanOfIssues;
import com.soldatro.core.domain.model.TranslatingCode;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PlanOfStrivingIssuesAutoSubmittedDTO implements PlanOfIssues {

	/**
	 * Upper bound of the weekly-hours answers: with 8, the loop in
	 * getWeeklyInvestmentForSportActivitiesModel() proposes 1 to 8. It is static and not final, so
	 * a change affects every later call, and a value below 1 yields an empty answer list.
	 */
	private static int proposedMaxHoursPerWeekForSportActivities = 8;
	
	/**
	 * Returns null rather than an empty list, so callers must check for null before iterating over
	 * included plans.
	 */
	@Override
	public List<PlanOfIssues> including() {
		return null;
	}

	/**
	 * Responsable d'exprimer la liste des issues que seront sollicités sur le proposed persona par défaut
	 * <br>Pour le moment il n'y aura aucun paramétrage possible
	 */
	@Override
	public List<IssueModelDTO> build() {
		// The insertion order is the question order: weekly hours, then favourite days, then
		// target duration. Each call builds new instances.
		List<IssueModelDTO> res = new LinkedList<IssueModelDTO>();
		res.add(getWeeklyInvestmentForSportActivitiesModel());
		res.add(getFavoriteDaysForSport());
		res.add(getInitialTargetedGoalAchievementDuration());
		return res;
	}

	/**
	 * Retourne les 17 réponses possibles à la question autour du temps estimé pour réaliser le proposedPersona proposed
	 * <br>Les réponses débutent par "None", sans valeur associée
	 */
	public static List<IssueResponseModelDTO> allTargedtDurationForAchieve() {
		// The 17 answers, in order, are: none (no value), 1 week, 2 and 3 weeks, 1 month, 6 weeks,
		// 2 to 11 months, and 1 year. A value counts in the unit of its label, so value 1 means
		// one week, one month or one year depending on the code. The list is sorted by real
		// length, which is why 6 weeks sits between 1 month and 2 months.
		List<IssueResponseModelDTO> timeDurations = new LinkedList<IssueResponseModelDTO>();
		IssueResponseModelDTO dto = null;
		// The first entry gets a label only and no value.
		dto = new IssueResponseModelDTO();
		dto.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_NONE_LABEL);
		timeDurations.add(dto);
		dto = new IssueResponseModelDTO();
		dto.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_WEEK_LABEL);
		dto.setValue(1);
		timeDurations.add(dto);
		dto = new IssueResponseModelDTO();
		dto.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_WEEKS_LABEL);
		dto.setValue(2);
		timeDurations.add(dto);
		dto = new IssueResponseModelDTO();
		dto.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_WEEKS_LABEL);
		dto.setValue(3);
		timeDurations.add(dto);
		dto = new IssueResponseModelDTO();
		dto.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_MONTH_LABEL);
		dto.setValue(1);
		timeDurations.add(dto);
		dto = new IssueResponseModelDTO();
		dto.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_WEEKS_LABEL);
		dto.setValue(6);
		timeDurations.add(dto);
		dto = new IssueResponseModelDTO();
		dto.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_MONTHS_LABEL);
		dto.setValue(2);
		timeDurations.add(dto);
		dto = new IssueResponseModelDTO();
		dto.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_MONTHS_LABEL);
		dto.setValue(3);
		timeDurations.add(dto);
		dto = new IssueResponseModelDTO();
		dto.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_MONTHS_LABEL);
		dto.setValue(4);
		timeDurations.add(dto);
		dto = new IssueResponseModelDTO();
		dto.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_MONTHS_LABEL);
		dto.setValue(5);
		timeDurations.add(dto);
		dto = new IssueResponseModelDTO();
		dto.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_MONTHS_LABEL);
		dto.setValue(6);
		timeDurations.add(dto);
		dto = new IssueResponseModelDTO();
		dto.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_MONTHS_LABEL);
		dto.setValue(7);
		timeDurations.add(dto);
		dto = new IssueResponseModelDTO();
		dto.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_MONTHS_LABEL);
		dto.setValue(8);
		timeDurations.add(dto);
		dto = new IssueResponseModelDTO();
		dto.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_MONTHS_LABEL);
		dto.setValue(9);
		timeDurations.add(dto);
		dto = new IssueResponseModelDTO();
		dto.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_MONTHS_LABEL);
		dto.setValue(10);
		timeDurations.add(dto);
		dto = new IssueResponseModelDTO();
		dto.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_MONTHS_LABEL);
		dto.setValue(11);
		timeDurations.add(dto);
		dto = new IssueResponseModelDTO();
		dto.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_YEAR_LABEL);
		dto.setValue(1);
		timeDurations.add(dto);
		return timeDurations;
	}
	
	/**
	 * Retourne la liste simplifiée et aligné des votes de durée sur l'échelle de l'objectif poursuivi
	 * @return le match idealTimeAchievement/valeur du vote
	 */
	public Map<Integer, IssueResponseModelDTO> getAmbitionsReasonableDurationsAligned() {
		// Fills 8 keys from 1 to 8: 1 maps to 3 months, 2 to 6 weeks, 3 to 1 month, and 4 to 8 all
		// to the same 3-weeks object. Any other key gives null from get().
		Map<Integer, IssueResponseModelDTO> result = new HashMap<Integer, IssueResponseModelDTO>();
		// The list is rebuilt on each call, so the mapped objects are not the instances held by
		// the model from getInitialTargetedGoalAchievementDuration(). Comparing them by identity
		// fails; only label code and value match.
		for (IssueResponseModelDTO dto : allTargedtDurationForAchieve()) {
			// Label codes are compared by identity and checked first, so the "none" entry, whose
			// label matches no branch, never reaches getValue().equals(...). The value must also
			// match because the weeks label is shared by 2, 3 and 6.
			if(dto.getLabelTranslationCode() == TranslatingCode.ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_WEEKS_LABEL 
					&& dto.getValue().equals(6)) {
				result.put(2, dto);
			}
			if(dto.getLabelTranslationCode() == TranslatingCode.ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_MONTH_LABEL
					&& dto.getValue().equals(1)) {
				result.put(3, dto);
			}
			if(dto.getLabelTranslationCode() == TranslatingCode.ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_WEEKS_LABEL 
					&& dto.getValue().equals(3)) {
				// One DTO is stored under five keys, so a change to it shows under all of keys 4
				// to 8.
				result.put(4, dto);
				result.put(5, dto);
				result.put(6, dto);
				result.put(7, dto);
				result.put(8, dto);
			}
			if(dto.getLabelTranslationCode() == TranslatingCode.ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_MONTHS_LABEL
					&& dto.getValue().equals(3)) {
				result.put(1, dto);
			}
		}
		return result;
	}
	
	/**
	 * La question posée autour du projet d'objectif
	 * @return la question autour du time to spend for the desired
	 */
	public IssueModelDTO getInitialTargetedGoalAchievementDuration() {
		// No validator is set here, unlike the other two questions. The answer type names weeks,
		// but the proposed values are in weeks, months or a year, so a value can only be read
		// together with its label code.
		IssueModelDTO issue = new IssueModelDTO();
		issue.setRequiredResponse(true);
		issue.setLabelTranslationCode(TranslatingCode.ISSUE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_LABEL_AUTOSUBMIT);
		issue.setIssueComment(TranslatingCode.ISSUE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_COMMENT_AUTOSUBMIT.getResourceNameCode());
		issue.setResponseTypeToGet(ResponseType.Week_Duration_Qty);
		issue.setPurposedResponses(allTargedtDurationForAchieve());
		return issue;
	}
	
	/**
	 * Retourne le model des réponses vis à vis du nombre d'heures d'entrainement par semaine
	 * @return le model des heures hebdomadaires proposées
	 */
	public IssueModelDTO getWeeklyInvestmentForSportActivitiesModel() {
		IssueModelDTO model = new IssueModelDTO();
		model.setRequiredResponse(true);
		model.setLabelTranslationCode(TranslatingCode.ISSUE_MODEL_WEEKLY_INVESTMENT_FOR_SPORT_ACTIVITIES_LABEL_AUTOSUBMIT);
		model.setIssueComment(TranslatingCode.ISSUE_MODEL_WEEKLY_INVESTMENT_FOR_SPORT_ACTIVITIES_COMMENT_AUTOSUBMIT.getResourceNameCode());
		model.setResponseTypeToGet(ResponseType.Hours_Duration);
		// An answer counts as valid only if it is a number greater than zero. Any other type is
		// caught as a ClassCastException and rejected.
		model.setToApply(new IssueResponseValueValidator() {
			
			@Override
			public boolean isValid(Object value) {
				try {
					// Any Number counts, so 2.5 or 20 pass even though only whole values 1 to 8
					// are proposed, while 0 and negatives fail.
					return value != null && ((Number)value).doubleValue() > 0;
				} catch (ClassCastException cce) {
					return false;
				}
			}
		});
		
		// charger les réponses possibles 1 => proposedMaxHoursPerWeekForSportActivities
		List<IssueResponseModelDTO> responseModels = new LinkedList<IssueResponseModelDTO>();
		
		// Value i is the number of hours, and every answer shares one label code.
		for(int i=1; i <= proposedMaxHoursPerWeekForSportActivities; i++) {
			IssueResponseModelDTO itemReq = new IssueResponseModelDTO();
			itemReq.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_WEEKLY_INVESTMENT_FOR_SPORT_ACTIVITIES_LABEL);
			itemReq.setValue(i);
			responseModels.add(itemReq);
		}
		
		model.setPurposedResponses(responseModels);
		
		return model;
	}
	
	/**
	 * Retourne le model des réponses vis à vis des jours préférés dans la semaine pour une pratique intensive
	 * @return le model des jours de la semaine, du dimanche (1) au samedi (7)
	 */
	public IssueModelDTO getFavoriteDaysForSport() {
		// Unlike the other two questions, no issue comment is set.
		IssueModelDTO model = new IssueModelDTO();
		model.setRequiredResponse(true);
		model.setLabelTranslationCode(TranslatingCode.ISSUE_MODEL_FAVORITE_DAYS_FOR_SPORT_LABEL_AUTOSUBMIT);
		model.setResponseTypeToGet(ResponseType.Day_of_Week);
		// Accepts any non-null value, so neither the type nor the 1 to 7 range is checked.
		model.setToApply(new IssueResponseValueValidator() {
			
			@Override
			public boolean isValid(Object value) {
				return value != null;
			}
		});
		
		// charger les réponses possibles : les jours de la semaine
		List<IssueResponseModelDTO> responseModels = new LinkedList<IssueResponseModelDTO>();
		
		// The numbering matches the java.util.Calendar day-of-week constants, so Monday is 2, not
		// 1.
		IssueResponseModelDTO item = new IssueResponseModelDTO();
		item.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_SUNDAY_LABEL);
		item.setValue(1);
		responseModels.add(item);
		
		item = new IssueResponseModelDTO();
		item.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_MONDAY_LABEL);
		item.setValue(2);
		responseModels.add(item);
		
		item = new IssueResponseModelDTO();
		item.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_TUESDAY_LABEL);
		item.setValue(3);
		responseModels.add(item);
		
		item = new IssueResponseModelDTO();
		item.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_WEDNESDAY_LABEL);
		item.setValue(4);
		responseModels.add(item);
		
		item = new IssueResponseModelDTO();
		item.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_THURSDAY_LABEL);
		item.setValue(5);
		responseModels.add(item);
		
		item = new IssueResponseModelDTO();
		item.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_FRIDAY_LABEL);
		item.setValue(6);
		responseModels.add(item);
		
		item = new IssueResponseModelDTO();
		item.setLabelTranslationCode(TranslatingCode.ISSUE_RESPONSE_MODEL_SATURDAY_LABEL);
		item.setValue(7);
		responseModels.add(item);
		
		model.setPurposedResponses(responseModels);
		
		return model;
	}
	
}
