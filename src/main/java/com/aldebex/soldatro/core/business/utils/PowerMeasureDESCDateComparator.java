/*
 * Orders max power measures by measure date, newest first; if either measure date is null the pair
 * compares as equal.
 */
package com.aldebex.soldatro.core.business.utils;

import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.ExerciseMaxPowerMeasureDTO;

import java.util.Comparator;

/**
 * The max power measure DTO sorter by the measure date property, most recent first.
 *
 */
public class PowerMeasureDESCDateComparator implements Comparator<ExerciseMaxPowerMeasureDTO> {

    @Override
    public int compare(ExerciseMaxPowerMeasureDTO firstMeasureDTO, ExerciseMaxPowerMeasureDTO secondMeasureDTO) {
        if (firstMeasureDTO.getMeasureDate() != null
                && secondMeasureDTO.getMeasureDate() != null) {
            // Equal dates return 0, so a stable sort keeps such measures in their input order.
            if (firstMeasureDTO.getMeasureDate().equals(secondMeasureDTO.getMeasureDate())) {
                return 0;
            }
            // Returning 1 when the first date is earlier sends it after the later one, which gives
            // the descending order.
            if (firstMeasureDTO.getMeasureDate().before(secondMeasureDTO.getMeasureDate())) {
                return 1;
            } else {
                return -1;
            }
        }
        return 0;
    }
}
