/*
 * Adds one rule to the label check inherited from GenericActivityModelCreateValidator: a
 * ToPerformActivityModel must have a planned date.
 */
package com.soldatro.application.player.infrastructure.persistence.datasource.validator;

import com.soldatro.core.domain.model.ToPerformActivityModel;

public class ToPerformActivityModelCreateValidator extends GenericActivityModelCreateValidator {

    @Override
    public boolean validate(Object entry) {
        boolean validEntry = super.validate(entry);

        // Other GenericActivityModel types skip this block and keep the inherited result, so they
        // need only a label.
        if(validEntry && entry instanceof ToPerformActivityModel) {
            ToPerformActivityModel trainingActivity = ((ToPerformActivityModel) entry);

            if (trainingActivity.getPlanedAt() != null) {
                validEntry = true;
            } else {
                validEntry = false;
            }
        }

        return validEntry;
    }
}
