/*
 * Fixes a sport practice level at DEFAULT_LEVEL, 0, and supplies the drawable and string resource
 * ids that display it.
 */
package com.aldebex.soldatro.fitboard.core.bo.monitoring.practicer;

import com.aldebex.soldatro.fitboard.core.R;

@Deprecated
public class BeginnerLevelDTO extends SportPracticeLevelDTO {
	public static int DEFAULT_LEVEL;
	private static final long serialVersionUID = 1L;

	static {
		DEFAULT_LEVEL = 0;
	}

	public BeginnerLevelDTO() {
		super();
		// Under the base equals, which compares levels only, this equals any level object that
		// holds 0.
		setLevel(BeginnerLevelDTO.DEFAULT_LEVEL);
	}
	
	@Override
	public int getResourceIconId() {
		return R.drawable.sportpracticer_beginer_ico;
	}
	@Override
	public int getResourceLabelId() {
		return R.string.sportPracticeLevel_Beginner_text;
	}
}
