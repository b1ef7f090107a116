package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import com.aldebex.soldatro.fitboard.core.R;

/**
 * A concrete class to manage a physical feeling to consider that the patient is physically fit.
 * <p>
 * The feeling is associated to images and to a label to give an explanation to the user.
 * <p>
 * 
 *
 */
@Deprecated
public class PhysicallyFitDTO extends PhysicalFeelingDTO {
	/** Class version for Serialization interface. */
    private static final long serialVersionUID = 1L;

    /**
     * The single value 1 is both the minimum and the maximum, so setValue accepts only 1 for this
     * feeling.
     */
    public static int[] LEVEL_AUTHORIZED_VALUES = {1};
	
	public static int DEFAULT_VALUE = 1;
	
	public PhysicallyFitDTO() {
		setValue(DEFAULT_VALUE);
	}
	
	
	@Override
	public int[] getLevelAuthorizedValues() {
		// This returns the shared static array itself, so changing it alters the accepted range
		// for every instance.
		return LEVEL_AUTHORIZED_VALUES;
	}

	/**
	 * This feeling reuses the low_fitness icons and LowFeeling label even though its class name
	 * says fit.
	 */
	public int getResourceSmallIconId() {
		return R.drawable.low_fitness_small_ico;
	}

	public int getResourceInverseSmallIconId() {
		return R.drawable.low_fitness_inverse_small_ico;
	}

	public int getResourceInverseIconId() {
		return R.drawable.low_fitness_inverse_ico;
	}

	public int getResourceIconId() {
		return R.drawable.low_fitness_ico;
	}

	public int getResourceLabelId() {
		return R.string.LowFeeling_label;
	}


}
