package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import com.soldatro.core.domain.model.monitoring.measure.FeelingLevelDTO;

/**
 * <p>
 * This class manages the difficulty perception concept considered
 * as somewhat difficult.
 * </p>
 *
 */
@Deprecated
public class SomewhatDifficultLevelDTO extends FeelingLevel {
	/** Class version for Serialization interface. */
    private static final long serialVersionUID = 1L;

    /**
	 * The explicit collection of values available for the somewhat difficult concept.
	 */
	public static int[] LEVEL_AUTHORIZED_VALUES = {12, 13};
	
	/**
	 * The default of 12 is the lowest authorized value, and setValue accepts only 12 or 13.
	 */
	public static int DEFAULT_VALUE = 12;

    public SomewhatDifficultLevelDTO() {
        setValue(DEFAULT_VALUE);
    }

    public SomewhatDifficultLevelDTO(FeelingLevelDTO instance) {
        // The level stays at 12 when the source value is not an authorized one.
        setValue(DEFAULT_VALUE);
        if(instance!=null){
            setValue(instance.getValue());
            setComment(instance.getComment());
        }
    }

    @Override
    public int[] getLevelAuthorizedValues() {
        return LEVEL_AUTHORIZED_VALUES;
    }
}
