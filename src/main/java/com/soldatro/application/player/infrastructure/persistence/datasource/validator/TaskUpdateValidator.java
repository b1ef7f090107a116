/*
 * Accepts a task for update when it passes every creation rule. Its extra id check repeats one of
 * those rules, so the outcome matches TaskCreateValidator.
 */
package com.soldatro.application.player.infrastructure.persistence.datasource.validator;

import com.soldatro.core.domain.model.Task;
import com.soldatro.core.technical.persist.DataSourceEntryValidator;

public class TaskUpdateValidator extends DataSourceEntryValidator {

    @Override
    public boolean validate(Object entry) {
        boolean validEntry = false;

        if(entry != null && entry instanceof Task) {
            Task task = ((Task) entry);

            if (new TaskCreateValidator().validate(task) && (task.getId() != null) && !task.getId().equals("")) {
                validEntry = true;
            }
        }

        return validEntry;
    }
}
