/*
 * Fixes a sport practice level at DEFAULT_LEVEL, 30, the highest of the four subclasses, and
 * supplies the drawable and string resource ids that display it.
 */
package com.aldebex.soldatro.fitboard.core.bo.monitoring.practicer;

import com.aldebex.soldatro.fitboard.core.R;

@Deprecated
public class ExpertLevelDTO extends SportPracticeLevelDTO {
	public static int DEFAULT_LEVEL;
	private static final long serialVersionUID = 1L;

	static {
		DEFAULT_LEVEL = 30;
	}

	public ExpertLevelDTO() {
		super();
		// Level 30 places Expert after Beginner (0), Insider (10) and Confirmed (20).
		setLevel(ExpertLevelDTO.DEFAULT_LEVEL);
	}

	@Override
	public int getResourceIconId() {
		return R.drawable.sportpracticer_expert_ico;
	}
	@Override
	public int getResourceLabelId() {
		return R.string.sportPracticeLevel_Expert_text;
	}
}
