/*
 * Orders heart rate reports by global start date, newest first, for use in a sort; if either
 * report has a null start date the pair compares as equal.
 */
package com.aldebex.soldatro.core.business.utils;

import com.aldebex.soldatro.fitboard.core.bo.reporting.HeartRateReportDTO;

import java.util.Comparator;

/**
 * The heart rate report DTO sorter by the global start date property, most recent first.
 *
 */
public class HeartRateReportDESCDateComparator implements Comparator<HeartRateReportDTO> {

    @Override
    public int compare(HeartRateReportDTO firstReportDTO, HeartRateReportDTO secondReportDTO) {
        if (firstReportDTO.getGlobalStartDate() != null
                && secondReportDTO.getGlobalStartDate() != null) {
            if (firstReportDTO.getGlobalStartDate().equals(secondReportDTO.getGlobalStartDate())) {
                return 0;
            }
            // An earlier first date returns 1 so it sorts after: a first date on the 2nd against a
            // second on the 5th yields 1, placing the 5th ahead.
            if (firstReportDTO.getGlobalStartDate().before(secondReportDTO.getGlobalStartDate())) {
                return 1;
            } else {
                return -1;
            }
        }
        return 0;
    }
}
