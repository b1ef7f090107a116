package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import com.soldatro.core.domain.model.monitoring.measure.FeelingLevelDTO;

/**
 * Support the difficult fatigue level
 *
 */
@Deprecated
public class DifficultLevelDTO extends FeelingLevel
{
    /**
     * Version of the class to serialize well
     */
    private static final long serialVersionUID = 1L;

    /**
     * Default value
     */
    public static int DEFAULT_VALUE;

    /**
     * All authorized values
     */
    public static int[] LEVEL_AUTHORIZED_VALUES;

    /**
     * Static initialization block
     */
    static
    {
    	//Default value
        DEFAULT_VALUE = 14;
        //Accepted values are 14 and 15
        LEVEL_AUTHORIZED_VALUES = new int[2];
        // setValue only checks the first and last entries, so these two must stay ascending to
        // form the range 14 to 15.
        LEVEL_AUTHORIZED_VALUES[0] = DEFAULT_VALUE;
        LEVEL_AUTHORIZED_VALUES[1] = DEFAULT_VALUE + 1;
    }

    /**
     * Specifies to the default value
     */
    public DifficultLevelDTO()
    {
    	//the default value is 14
        this.setValue(DEFAULT_VALUE);
    }

    /**
     * Specifies to the defined value
     * @param ejfcl Defined value to assign from the client communication
     */
    public DifficultLevelDTO(FeelingLevelDTO ejfcl)
    {
        // The default is set first, so a client value outside the authorized values leaves it.
        this.setValue(DEFAULT_VALUE);
        if (ejfcl != null)
        {
            this.setValue(ejfcl.getValue());
            this.setComment(ejfcl.getComment());
        }
    }

	/* (non-Javadoc)
     * @see com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.FeelingLevel#getLevelAuthorizedValues()
     */
    @Override
    public int[] getLevelAuthorizedValues() {
        return LEVEL_AUTHORIZED_VALUES;
    }
}
