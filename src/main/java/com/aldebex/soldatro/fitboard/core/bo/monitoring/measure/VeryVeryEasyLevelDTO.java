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
     * Only the comment is copied. The value is forced to DEFAULT_VALUE regardless of the source.
     */
    public VeryVeryEasyLevelDTO(FeelingLevelDTO dto)  {
        super();
        setValue(DEFAULT_VALUE);
        if(dto != null){
            setComment(dto.getComment());
        }
    }
    
	@Override
	public int[] getLevelAuthorizedValues() {
		// Returns the shared static array itself, not a copy.
		return LEVEL_AUTHORIZED_VALUES;	
	}
}
