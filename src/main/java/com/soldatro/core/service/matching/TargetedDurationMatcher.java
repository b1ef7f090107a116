package com.soldatro.core.service.matching;

import com.soldatro.core.domain.model.TranslatingCode;
import com.soldatro.core.domain.model.monitoring.measure.MeasureUnit;

/**
 * A utility class to find the measure unit of a targeted goal achievement duration, given the
 * label of the purposed response (e.g. "weeks" gives {@link MeasureUnit#WEEK}).
 * 
 */
public class TargetedDurationMatcher {

	/**
	 * Return the measure unit matching a targeted duration response label.
	 * 
	 * @param labelTranslationCode
	 *            : the label of the purposed duration response.
	 * @return the matching unit, or null for the "none" label and any other label
	 */
	public MeasureUnit match(TranslatingCode labelTranslationCode) {
		// A switch on a null enum throws NullPointerException, hence this early return.
		if (labelTranslationCode == null) {
			return null;
		}
		// Singular and plural labels map to the same unit. Any label not listed, the "none" label
		// included, gives null, so callers must read null as no duration unit.
		switch (labelTranslationCode) {
		case ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_WEEK_LABEL:
		case ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_WEEKS_LABEL:
			return MeasureUnit.WEEK;
		case ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_MONTH_LABEL:
		case ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_MONTHS_LABEL:
			return MeasureUnit.MONTH;
		case ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_YEAR_LABEL:
		case ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_YEARS_LABEL:
			return MeasureUnit.YEAR;
		default:
			return null;
		}
	}
}
