package com.aldebex.soldatro.core.business.utils;

import com.aldebex.soldatro.fitboard.core.bo.reporting.HeartRateReportDTO;

import java.util.Comparator;

/**
 * The heart rate report DTO sorter by the global start date property, most recent first.
 *
 */
public class HeartRateReportDESCDateComparator implements Comparator<HeartRateReportDTO> {

    @Override
    public int compare(HeartRateReportDTO firstDeviceDTO, HeartRateReportDTO secondDeviceDTO) {
        // A null date on either side compares as equal to anything, which can break transitivity;
        // sorting with nulls present may give an inconsistent order.
        if (firstDeviceDTO.getGlobalStartDate() != null
                && secondDeviceDTO.getGlobalStartDate() != null) {
            if (firstDeviceDTO.getGlobalStartDate().equals(secondDeviceDTO.getGlobalStartDate())) {
                return 0;
            }
            if (firstDeviceDTO.getGlobalStartDate().before(secondDeviceDTO.getGlobalStartDate())) {
                // Returning 1 when the first date is earlier puts later dates first, giving
                // descending order.
                return 1;
            } else {
                return -1;
            }
        }
        return 0;
    }
}
