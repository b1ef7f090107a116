/*
 * Extends the inherited label check so that a TrainingActivityModel also needs a performance date
 * and a debriefing id other than -1.
 */
package com.soldatro.application.player.infrastructure.persistence.datasource.validator;

import com.soldatro.core.domain.model.training.TrainingActivityModel;

public class TrainingActivityModelCreateValidator extends GenericActivityModelCreateValidator {

    @Override
    public boolean validate(Object entry) {
        boolean validEntry = super.validate(entry);

        if(validEntry && entry instanceof TrainingActivityModel) {
            TrainingActivityModel trainingActivity = ((TrainingActivityModel) entry);

            // Any other id passes, 0 included. Activities of other types skip this block and need
            // only a label.
            if ((trainingActivity.getAt() != null) &&
                    (trainingActivity.getTrainingSessionDebriefingID() != -1L)
                ) {
                validEntry = true;
            } else {
                validEntry = false;
            }
        }

        return validEntry;
    }
}
