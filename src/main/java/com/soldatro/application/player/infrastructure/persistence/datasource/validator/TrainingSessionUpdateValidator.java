/*
 * Accepts a session for update when it passes every creation rule. The referential session id
 * check it adds is already among those rules, so both validators give the same answer.
 */
package com.soldatro.application.player.infrastructure.persistence.datasource.validator;

import com.soldatro.core.domain.model.training.TrainingSessionDTO;
import com.soldatro.core.technical.persist.DataSourceEntryValidator;

public class TrainingSessionUpdateValidator extends DataSourceEntryValidator {

    @Override
    public boolean validate(Object entry) {
        boolean valid = false;

        if (entry != null && entry instanceof TrainingSessionDTO) {
            TrainingSessionDTO dto = (TrainingSessionDTO) entry;

            // A new create validator is made on each call; it has no fields, so nothing carries
            // over between calls.
            if (new TrainingSessionCreateValidator().validate(dto) &&
                    (dto.getReferentialTrainingSessionID() != null) &&
                    !((dto.getReferentialTrainingSessionID()).equals(""))
                )
            {
                valid = true;
            }
        }

        return valid;
    }
}
