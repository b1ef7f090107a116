/*
 * Feeling level for an unknown difficulty: both constructors set the value to 0, the only
 * authorized value.
 */
package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import com.soldatro.core.domain.model.monitoring.measure.FeelingLevelDTO;

/**
 * bean class to implement the < unknown difficulty > level
 */
@Deprecated
public class UnknownDifficultyLevelDTO extends FeelingLevel {

    private static final long serialVersionUID = 1L;


    public static int DEFAULT_VALUE = 0;
    public static int[] LEVEL_AUTHORIZED_VALUES = {0};

    public UnknownDifficultyLevelDTO() {
     super();
        setValue(DEFAULT_VALUE);
    }

    public UnknownDifficultyLevelDTO(FeelingLevelDTO dto)  {
        super();
        // Unlike the other levels, the source value is never copied; only its comment is kept.
        setValue(DEFAULT_VALUE);
        if(dto != null){
            setComment(dto.getComment());
        }
    }
    
	
	
	@Override
	public int[] getLevelAuthorizedValues() {
		// Returns the shared static array itself, so changing its contents affects every instance.
		return LEVEL_AUTHORIZED_VALUES;	
	};	
}
