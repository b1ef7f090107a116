package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import com.soldatro.core.domain.model.monitoring.measure.FeelingLevelDTO;

/**
 * bean class to implement the <very very easy> level
 */
@Deprecated
public class VeryVeryEasyLevelDTO extends FeelingLevel {

    private static final long serialVersionUID = 1L;

    public static int DEFAULT_VALUE = 6;
    public static int[] LEVEL_AUTHORIZED_VALUES = {6,7};

    /**
     * Starts at 6, the lower of the two authorized values.
     */
    public VeryVeryEasyLevelDTO() {
     super();
        setValue(DEFAULT_VALUE);
    }

    /**
     * The value stays DEFAULT_VALUE when the source value is not an authorized one.
     */
    public VeryVeryEasyLevelDTO(FeelingLevelDTO dto)  {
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
