package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import com.aldebex.soldatro.fitboard.core.R;

/**
 * A concrete class to manage a physical feeling to consider that the patient is in shape.
 * <p>
 * The feeling is associated to images and to a label to give an explanation to the user.
 * <p>
 *
 */
@Deprecated
public class PhysicallyVeryFitDTO extends PhysicalFeelingDTO {
	/** Class version for Serialization interface. */
    private static final long serialVersionUID = 1L;

    /**
     * The single value 3 is the highest on this feeling scale, and setValue accepts nothing else.
     */
    public static int[] LEVEL_AUTHORIZED_VALUES = {3};
	
	public static int DEFAULT_VALUE = 3;
	
	public PhysicallyVeryFitDTO() {
		setValue(DEFAULT_VALUE);
	}
	
	
	@Override
	public int[] getLevelAuthorizedValues() {
		// This returns the shared static array itself, so changing it alters the accepted range
		// for every instance.
		return LEVEL_AUTHORIZED_VALUES;
	}

	public int getResourceSmallIconId() {
		return R.drawable.in_form_small_ico;
	}

	public int getResourceInverseSmallIconId() {
		return R.drawable.in_form_inverse_small_ico;
	}

	public int getResourceInverseIconId() {
		return R.drawable.in_form_inverse_ico;
	}

	public int getResourceIconId() {
		return R.drawable.in_form_ico;
	}

	public int getResourceLabelId() {
		return R.string.VeryFitnessFeeling_label;
	}


}
