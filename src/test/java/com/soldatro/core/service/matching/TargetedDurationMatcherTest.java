/*
 * Checks that the matcher maps each targeted-goal duration label to its measure unit, and the
 * label for no duration to nothing.
 */
package com.soldatro.core.service.matching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.soldatro.core.domain.model.TranslatingCode;
import com.soldatro.core.domain.model.monitoring.measure.MeasureUnit;

import org.junit.Test;

public class TargetedDurationMatcherTest {

	@Test
	public void durationLabelsGiveTheirUnit() {
		TargetedDurationMatcher matcher = new TargetedDurationMatcher();
		assertEquals(MeasureUnit.WEEK, matcher.match(TranslatingCode.ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_WEEKS_LABEL));
		assertEquals(MeasureUnit.MONTH, matcher.match(TranslatingCode.ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_MONTH_LABEL));
		assertEquals(MeasureUnit.YEAR, matcher.match(TranslatingCode.ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_YEAR_LABEL));
		// The none label maps to no unit at all, so callers of match must handle a null result.
		assertNull(matcher.match(TranslatingCode.ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_NONE_LABEL));
	}
}
