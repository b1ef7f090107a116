/*
 * Accepts a TrainingSessionDebriefingDTO when its executed training exists and passes every
 * TrainingSessionCreateValidator rule. No other debriefing field is checked.
 */
package com.soldatro.application.player.infrastructure.persistence.datasource.validator;

import com.soldatro.core.domain.model.monitoring.measure.TrainingSessionDebriefingDTO;
import com.soldatro.core.technical.persist.DataSourceEntryValidator;

public class TrainingSessionDebriefingCreateValidator extends DataSourceEntryValidator {

    @Override
    public boolean validate(Object entry) {
        boolean valid = false;

        if (entry != null && entry instanceof TrainingSessionDebriefingDTO) {
            TrainingSessionDebriefingDTO dto = (TrainingSessionDebriefingDTO) entry;

            // A null executed training fails here before the session validator runs; that
            // validator would also return false for null.
            if (((dto.getExecutedTraining() != null) && (new TrainingSessionCreateValidator().validate(dto.getExecutedTraining())))) {
                valid = true;
            }
        }

        return valid;
    }
}
