package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import com.soldatro.core.domain.model.monitoring.measure.FeelingLevelDTO;

/**
 * bean class to implement the <very easy> level
 */
@Deprecated
public class VeryEasyLevelDTO extends FeelingLevel {

    private static final long serialVersionUID = 1L;

    public static int DEFAULT_VALUE = 8;
    public static int[] LEVEL_AUTHORIZED_VALUES = {8,9};

    /**
     * Starts at 8, the lower of the two authorized values.
     */
    public VeryEasyLevelDTO() {
     super();
        setValue(DEFAULT_VALUE);
    }

    /**
     * The value stays DEFAULT_VALUE when the source value is not an authorized one.
     */
    public VeryEasyLevelDTO(FeelingLevelDTO dto)  {
        super();
        setValue(DEFAULT_VALUE);
        if(dto != null){
            setValue(dto.getValue());
            setComment(dto.getComment());
        }
    }

	@Override
	public int[] getLevelAuthorizedValues() {
		// Returns the shared static array itself, not a copy.
		return LEVEL_AUTHORIZED_VALUES;	
	}
}
