package com.soldatro.core.domain.model.monitoring.measure;

import com.soldatro.core.domain.model.Presentation;
import com.soldatro.core.domain.model.monitoring.MeasurementIndicatorOfEffectivenessOfSolutionOfProblem;

import java.util.SortedMap;

/**
 * Interface to respect by each metrics scale who inform the user on which qualitative degree the measurement qualify itself.
 * <p>
 * Each scale must contains at least two degrees.
 * <p>
 *
 */
public interface MetricsScale
{
    //_______________________________________________________________________________
    //
    // ABSTRACT METHODS
    //_______________________________________________________________________________
    /**
     * Gets the degree which corresponds to the maximum bearable value of the measure (inclusive)
     * <p>
     * @return the degree which corresponds to the maximum bearable value of the measure (inclusive)
     */
    public Integer bearableLevel();


    /**
     * The levels and associated presentations defining the measurement scale.
     * <p>
     * @return Degree which corresponds at each presentation degree of the scale which evaluate the measure.
     */
    public SortedMap<Integer, Presentation> getLevels();


    /**
     * Pick the degree which corresponds to the measurement indicator of efficiency passed in parameter.
     * <p>
     *
     * @param measurementIndicator measurement indicator to which will be assigned a degree (or grade)
     *
     * @return the degree which corresponds to the measurement indicator passed in parameter.
     *
     * @throws IllegalArgumentException The measurement indicator or its measurement type are not defined. Or the measurement type
     * is not supported
     */
    public int getPosition(MeasurementIndicatorOfEffectivenessOfSolutionOfProblem measurementIndicator) throws IllegalArgumentException;


    /**
     * Gets the maximum degree index of the measurement scale.
     * <p>
     * @return The maximum degree index of the measurement scale.
     */
    public int maxLevelPosition();


    /**
     * Gets the minimum degree index of the measurement scale.
     * <p>
     *
     * @return the minimum degree index of the measurement scale.
     */
    public int minLevelPosition();


    /**
     * Gets the degree which corresponds to the minimum unbearable value of the measure (inclusive).
     * <p>
     * @return the degree which corresponds to the minimum unbearable value of the measure (inclusive).
     */
    public Integer unbearableLevel();
}
