package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import com.aldebex.soldatro.fitboard.core.R;

/**
 * A concrete class to manage a physical feeling to consider that the patient is not physically fit.
 * <p>
 * The feeling is associated to images and to a label to give an explanation to the user.
 * <p>
 * 
 *
 */
@Deprecated
public class PoorFitnessDTO extends PhysicalFeelingDTO {
	/** Class version for Serialization interface. */
    private static final long serialVersionUID = 1L;

    /**
     * The single value 0 is the lowest on this feeling scale, and setValue accepts nothing else.
     */
    public static int[] LEVEL_AUTHORIZED_VALUES = {0};
	
	public static int DEFAULT_VALUE = 0;
	
	public PoorFitnessDTO() {
		setValue(DEFAULT_VALUE);
	}
	
	
	@Override
	public int[] getLevelAuthorizedValues() {
		// This returns the shared static array itself, so changing it alters the accepted range
		// for every instance.
		return LEVEL_AUTHORIZED_VALUES;
	}

	public int getResourceSmallIconId() {
		return R.drawable.poor_fitness_small_ico;
	}

	public int getResourceInverseSmallIconId() {
		return R.drawable.poor_fitness_inverse_small_ico;
	}

	public int getResourceInverseIconId() {
		return R.drawable.poor_fitness_inverse_ico;
	}

	public int getResourceIconId() {
		return R.drawable.poor_fitness_ico;
	}

	public int getResourceLabelId() {
		return R.string.PoorFitnessFeeling_label;
	}


}
