/*
 * Orders training sessions by start date, newest first, the reverse of the ascending comparator in
 * this package; a null start date on either side makes the pair compare as equal.
 */
package com.aldebex.soldatro.core.business.utils;

import com.aldebex.soldatro.fitboard.core.bo.training.TrainingSessionDTO;

import java.util.Comparator;

/**
 * The training session DTO sorter by the session start date property, most recent first.
 *
 */
public class TrainingSessionDESCStartDateComparator implements Comparator<TrainingSessionDTO> {

    @Override
    public int compare(TrainingSessionDTO firstTrainingSessionDTO, TrainingSessionDTO secondTrainingSessionDTO) {
        if (firstTrainingSessionDTO.getSessionStartDate() != null
                && secondTrainingSessionDTO.getSessionStartDate() != null) {
            if (firstTrainingSessionDTO.getSessionStartDate().equals(secondTrainingSessionDTO.getSessionStartDate())) {
                return 0;
            }
            // An earlier first date returns 1: a first date on the 2nd against a second on the 5th
            // yields 1, so the session from the 5th comes first.
            if (firstTrainingSessionDTO.getSessionStartDate().before(secondTrainingSessionDTO.getSessionStartDate())) {
                return 1;
            } else {
                return -1;
            }
        }
        return 0;
    }
}
