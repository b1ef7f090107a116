/*
 * Accepts a TrainingGoalDTO for creation when it has either its own non-empty label or a complete
 * kind-based description. Other entries are rejected.
 */
package com.soldatro.application.player.infrastructure.persistence.datasource.validator;

import com.soldatro.core.domain.model.goals.TrainingGoalDTO;
import com.soldatro.core.technical.persist.DataSourceEntryValidator;

public class TrainingGoalCreateValidator extends DataSourceEntryValidator {

    @Override
    public boolean validate(Object entry) {
        boolean valid = false;

        if(entry != null && entry instanceof TrainingGoalDTO) {
            TrainingGoalDTO dto = (TrainingGoalDTO) entry;

            // The two alternatives are joined by ||, so a goal labelled "Run 10 km" passes with no
            // kind, state or session id. Without a label, it needs a kind with a non-empty
            // resource name code, a state and a training session technical identifier.
            if (((dto.getLabel() != null) && !(dto.getLabel().equals(""))) ||
                    ((dto.getKind() != null) &&
                            (dto.getKind().getLabelTranslationCode() != null) &&
                            (dto.getKind().getLabelTranslationCode().getResourceNameCode() != null) &&
                            !(dto.getKind().getLabelTranslationCode().getResourceNameCode().equals("")) &&
                            (dto.getState() != null) &&
                            (dto.getTrainingSessionTechnicalIdentifier() != null)
                    )) {
                valid = true;
            }
        }

        return valid;
    }
}
