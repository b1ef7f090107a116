package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import com.soldatro.core.domain.model.monitoring.measure.FeelingLevelDTO;

/**
 * bean class to implement the <Very difficult> level
 */
@Deprecated
public class VeryDifficultLevelDTO extends FeelingLevel {

    private static final long serialVersionUID = 1L;

    public static int DEFAULT_VALUE = 16;
    public static int[] LEVEL_AUTHORIZED_VALUES = {16,17};

    /**
     * Starts at 16, the lower of the two authorized values.
     */
    public VeryDifficultLevelDTO() {
     super();
        setValue(DEFAULT_VALUE);
    }

    /**
     * The value stays DEFAULT_VALUE when the source value is not an authorized one.
     */
    public VeryDifficultLevelDTO(FeelingLevelDTO dto)  {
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
	};	

}
