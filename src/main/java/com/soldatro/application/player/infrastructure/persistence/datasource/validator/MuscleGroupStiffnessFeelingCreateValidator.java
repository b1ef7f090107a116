/*
 * Accepts a MuscleGroupStiffnessFeelingDTO for creation when it names a muscle group with a
 * non-empty label and carries a measure date. Null, other types and incomplete entries are
 * rejected.
 */
package com.soldatro.application.player.infrastructure.persistence.datasource.validator;

import com.soldatro.core.domain.model.monitoring.measure.MuscleGroupStiffnessFeelingDTO;
import com.soldatro.core.technical.persist.DataSourceEntryValidator;

public class MuscleGroupStiffnessFeelingCreateValidator extends DataSourceEntryValidator {

    @Override
    public boolean validate(Object entry) {
        boolean valid = false;

        if(entry != null && entry instanceof MuscleGroupStiffnessFeelingDTO) {
            MuscleGroupStiffnessFeelingDTO dto = (MuscleGroupStiffnessFeelingDTO) entry;

            // The group is checked for null before its label is read, so a missing group yields
            // false rather than an exception.
            if ((dto.getMuscleGroup() != null) &&
                    (dto.getMuscleGroup().getLabel() != null) &&
                    !(dto.getMuscleGroup().getLabel().equals("")) &&
                    (dto.getMeasureDate() != null)
               ) {
                valid = true;
            }
        }

        return valid;
    }
}
