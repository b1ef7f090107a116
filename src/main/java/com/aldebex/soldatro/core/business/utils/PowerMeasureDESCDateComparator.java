package com.aldebex.soldatro.core.business.utils;

import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.ExerciseMaxPowerMeasureDTO;

import java.util.Comparator;

/**
 * The max power measure DTO sorter by the measure date property, most recent first.
 *
 */
public class PowerMeasureDESCDateComparator implements Comparator<ExerciseMaxPowerMeasureDTO> {

    @Override
    public int compare(ExerciseMaxPowerMeasureDTO firstTrainingSessionDTO, ExerciseMaxPowerMeasureDTO secondTrainingSessionDTO) {
        // When either measure date is null the pair compares as equal, so sorting with null dates
        // present may be inconsistent.
        if (firstTrainingSessionDTO.getMeasureDate() != null
                && secondTrainingSessionDTO.getMeasureDate() != null) {
            if (firstTrainingSessionDTO.getMeasureDate().equals(secondTrainingSessionDTO.getMeasureDate())) {
                return 0;
            }
            if (firstTrainingSessionDTO.getMeasureDate().before(secondTrainingSessionDTO.getMeasureDate())) {
                // An earlier first date gives a positive result, which orders the most recent
                // measure first.
                return 1;
            } else {
                return -1;
            }
        }
        return 0;
    }
}
