/*
 * Fixes a gender value at DEFAULT_LEVEL, 10, and supplies the drawable and string resource ids
 * that display it.
 */
package com.aldebex.soldatro.fitboard.core.bo.monitoring.practicer;

import com.aldebex.soldatro.fitboard.core.R;

public class FemaleGenderDTO extends GenderLevelDTO {
	public static int DEFAULT_LEVEL;
	private static final long serialVersionUID = 1L;

	static {
		DEFAULT_LEVEL = 10;
	}

	public FemaleGenderDTO() {
		super();
		// Level 10 is what makes this unequal to MaleGenderDTO, which holds 0.
		setLevel(FemaleGenderDTO.DEFAULT_LEVEL);
	}

	@Override
	public int getResourceIconId() {
		return R.drawable.women_button_ico;
	}
	@Override
	public int getResourceLabelId() {
		return R.string.practicer_update_gender_female_text;
	}
}
