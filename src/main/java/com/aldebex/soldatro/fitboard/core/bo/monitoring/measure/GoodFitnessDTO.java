package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import com.aldebex.soldatro.fitboard.core.R;

/**
 * Support the good fitness physical feeling
 *
 */
@Deprecated
public class GoodFitnessDTO extends PhysicalFeelingDTO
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
        DEFAULT_VALUE = 2;
        //Accepted values is 2
        LEVEL_AUTHORIZED_VALUES = new int[1];
        // A single authorized value makes 2 both the minimum and the maximum, so setValue accepts
        // nothing else.
        LEVEL_AUTHORIZED_VALUES[0] = DEFAULT_VALUE;        
    }

    /**
     * Specifies to the default value
     */
    public GoodFitnessDTO()
    {
    	//the default value is 2
    	this.setValue(DEFAULT_VALUE);
    }
    
    /* (non-Javadoc)
     * @see com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.PhysicalFeelingDTO#getLevelAuthorizedValues()
     */
    @Override
    public int[] getLevelAuthorizedValues() 
    {
        return LEVEL_AUTHORIZED_VALUES;
    }

    /* (non-Javadoc)
     * @see com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.PhysicalFeelingDTO#getResourceIconId()
     */
    @Override
    public int getResourceIconId() {
    	// Each getter returns a fixed Android resource id from R for this feeling; the id is not
    	// resolved here.
    	return R.drawable.good_fitness_ico;
    }

    /* (non-Javadoc)
     * @see com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.PhysicalFeelingDTO#getResourceInverseIconId()
     */
    @Override
    public int getResourceInverseIconId() {
    	return R.drawable.good_fitness_inverse_ico;
    }

    /* (non-Javadoc)
     * @see com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.PhysicalFeelingDTO#getResourceInverseSmallIconId()
     */
    @Override
    public int getResourceInverseSmallIconId() {
    	return R.drawable.good_fitness_inverse_small_ico;
    }

    /* (non-Javadoc)
     * @see com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.PhysicalFeelingDTO#getResourceLabelId()
     */
    @Override
    public int getResourceLabelId() {
    	return R.string.GoodFitnessFeeling_label;
    }

    /* (non-Javadoc)
     * @see com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.PhysicalFeelingDTO#getResourceSmallIconId()
     */
    @Override
    public int getResourceSmallIconId() {
    	return R.drawable.good_fitness_small_ico;
    }
}
