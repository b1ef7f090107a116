/*
 * Orders training sessions by start date, oldest first, by testing the second session's date
 * against the first's; a null start date on either side makes the pair compare as equal.
 */
package com.aldebex.soldatro.core.business.utils;

import com.aldebex.soldatro.fitboard.core.bo.training.TrainingSessionDTO;

import java.util.Comparator;

/**
 * The training session DTO sorter by the session start date property, oldest first.
 *
 */
public class TrainingSessionASCStartDateComparator implements Comparator<TrainingSessionDTO> {

    @Override
    public int compare(TrainingSessionDTO firstTrainingSessionDTO, TrainingSessionDTO secondTrainingSessionDTO) {
        if (secondTrainingSessionDTO.getSessionStartDate() != null
                && firstTrainingSessionDTO.getSessionStartDate() != null) {
            if (secondTrainingSessionDTO.getSessionStartDate().equals(firstTrainingSessionDTO.getSessionStartDate())) {
                return 0;
            }
            // With the operands swapped, a second date earlier than the first returns 1: a first
            // date on the 5th and a second on the 2nd yield 1, placing the 2nd ahead.
            if (secondTrainingSessionDTO.getSessionStartDate().before(firstTrainingSessionDTO.getSessionStartDate())) {
                return 1;
            } else {
                return -1;
            }
        }
        return 0;
    }
}
