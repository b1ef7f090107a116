/*
 * Accepts a TrainingSessionDTO for creation when it has a current state, a practicer with a
 * non-empty referential id, a non-empty referential session id and a start date. The debriefing
 * and update validators reuse it for their session checks.
 */
package com.soldatro.application.player.infrastructure.persistence.datasource.validator;

import com.soldatro.core.domain.model.training.TrainingSessionDTO;
import com.soldatro.core.technical.persist.DataSourceEntryValidator;

public class TrainingSessionCreateValidator extends DataSourceEntryValidator {

    @Override
    public boolean validate(Object entry) {
        boolean valid = false;

        if (entry != null && entry instanceof TrainingSessionDTO) {
            TrainingSessionDTO dto = (TrainingSessionDTO) entry;

            // Each null check precedes the matching equals call, so short-circuiting keeps the
            // expression from throwing.
            if ((dto.getCurrentState() != null) &&
                    (dto.getPracticer() != null) &&
                    (dto.getPracticer().getReferentialId() != null) &&
                    !((dto.getPracticer().getReferentialId()).equals("")) &&
                    (dto.getReferentialTrainingSessionID() != null) &&
                    !((dto.getReferentialTrainingSessionID()).equals("")) &&
                    (dto.getSessionStartDate() != null)
                ) {
                valid = true;
            }
        }

        return valid;
    }
}
