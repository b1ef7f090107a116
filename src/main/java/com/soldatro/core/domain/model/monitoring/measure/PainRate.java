package com.soldatro.core.domain.model.monitoring.measure;

/**
 * An interface defining the property indicating the rating level value of the pain returned by the user who has evaluated the pain
 * under this measure.
 * <p>
 *
 */
public interface PainRate
{
    /**
     * Getter
     * <p>
     * @return the integer value reflecting a level of rating assessing this generic question overview
     */
    public Integer getPainLevel();


    /**
     * Setter
     * <p>
     * @param painLevel The integer value reflecting a level of rating perceiving this generic question overview
     */
    public void setPainLevel(Integer painLevel);


}
