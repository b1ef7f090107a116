/*
 * Accepts a HealthProblemDTO for creation only when both its description and its practicer person
 * referential identifier are non-null and non-empty. Any other entry is rejected.
 */
package com.soldatro.application.player.infrastructure.persistence.datasource.validator;

import com.soldatro.core.domain.model.profiling.health.HealthProblemDTO;
import com.soldatro.core.technical.persist.DataSourceEntryValidator;

public class HealthProblemCreateValidator extends DataSourceEntryValidator {

    @Override
    public boolean validate(Object entry) {
        boolean valid = false;

        if(entry != null && entry instanceof HealthProblemDTO) {
            HealthProblemDTO dto = (HealthProblemDTO) entry;

            // An empty description or identifier fails the same way as a null one.
            if ((dto.getDescribe() != null) &&
                    !(dto.getDescribe().equals("")) &&
                    ((dto.getPracticerPersonReferentialIdentifier() != null) && !(dto.getPracticerPersonReferentialIdentifier().equals("")))
                ) {
                valid = true;
            }
        }

        return valid;
    }
}
