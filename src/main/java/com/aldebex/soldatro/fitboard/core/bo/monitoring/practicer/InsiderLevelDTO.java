/*
 * Fixes a sport practice level at DEFAULT_LEVEL, 10, between Beginner (0) and Confirmed (20), and
 * supplies the drawable and string resource ids that display it.
 */
package com.aldebex.soldatro.fitboard.core.bo.monitoring.practicer;

import com.aldebex.soldatro.fitboard.core.R;

@Deprecated
public class InsiderLevelDTO extends SportPracticeLevelDTO {
	public static int DEFAULT_LEVEL;
	private static final long serialVersionUID = 1L;

	static {
		DEFAULT_LEVEL = 10;
	}

	public InsiderLevelDTO() {
		super();
		// Under the base equals, which compares levels only, this equals any level object that
		// holds 10.
		setLevel(InsiderLevelDTO.DEFAULT_LEVEL);
	}

	@Override
	public int getResourceIconId() {
		return R.drawable.sportpracticer_insider_ico;
	}
	@Override
	public int getResourceLabelId() {
		return R.string.sportPracticeLevel_Insider_text;
	}
}
