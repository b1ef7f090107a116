/*
 * Fixes a gender value at DEFAULT_LEVEL, 0, and supplies the drawable and string resource ids that
 * display it.
 */
package com.aldebex.soldatro.fitboard.core.bo.monitoring.practicer;

import com.aldebex.soldatro.fitboard.core.R;

public class MaleGenderDTO extends GenderLevelDTO {
	public static int DEFAULT_LEVEL;
	private static final long serialVersionUID = 1L;

	static {
		DEFAULT_LEVEL = 0;
	}

	public MaleGenderDTO() {
		super();
		// Sets 0 again, the same value the base constructor already assigned.
		setLevel(MaleGenderDTO.DEFAULT_LEVEL);
	}

	@Override
	public int getResourceIconId() {
		return R.drawable.men_button_ico;
	}
	@Override
	public int getResourceLabelId() {
		return R.string.practicer_update_gender_male_text;
	}
}
