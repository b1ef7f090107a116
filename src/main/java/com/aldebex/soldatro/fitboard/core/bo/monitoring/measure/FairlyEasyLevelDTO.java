package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import com.soldatro.core.domain.model.monitoring.measure.FeelingLevelDTO;

/**
 * Support the Fairly easy fatigue level
 *
 */
@Deprecated
public class FairlyEasyLevelDTO extends FeelingLevel
{
    /**
     * Version of the class to serialize well
     */
    private static final long serialVersionUID = 1L;

    /**
     * Default value of the level
     */
    public static int DEFAULT_VALUE;

    /**
     * All authorized values (that could be cover by the level)
     */
    public static int[] LEVEL_AUTHORIZED_VALUES;

    /**
     * Static initialization block
     */
    static
    {
    	//Default value
        DEFAULT_VALUE = 10;
        //Accepted values are 10 and 11
        LEVEL_AUTHORIZED_VALUES = new int[2];
        // Keep ascending: setValue reads index 0 as the minimum and the last index as the maximum,
        // here 10 to 11.
        LEVEL_AUTHORIZED_VALUES[0] = DEFAULT_VALUE;
        LEVEL_AUTHORIZED_VALUES[1] = DEFAULT_VALUE + 1;
    }

    /**
     * Specifies to the default value
     */
    public FairlyEasyLevelDTO()
    {
    	//the default value is 10
        this.setValue(DEFAULT_VALUE);
    }

    /**
     * Specifies to the defined value
     * @param ejfcl Defined value to assign from the client communication
     */
    public FairlyEasyLevelDTO(FeelingLevelDTO ejfcl)
    {
        //the default value is 10
        this.setValue(DEFAULT_VALUE);
        // The level keeps its default value 10 when the client value is not an authorized one.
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
