/*
 * Accepts any GenericActivityModel, including subclass instances, whose label is non-null and
 * non-empty, and rejects null and other types. Activity validators in this package extend it and
 * add their own rules after calling it.
 */
package com.soldatro.application.player.infrastructure.persistence.datasource.validator;

import com.soldatro.core.domain.model.GenericActivityModel;
import com.soldatro.core.technical.persist.DataSourceEntryValidator;

public class GenericActivityModelCreateValidator extends DataSourceEntryValidator {

    @Override
    public boolean validate(Object entry) {

        boolean validEntry = false;

        if(entry != null && GenericActivityModel.class.isAssignableFrom(entry.getClass())) {
            GenericActivityModel activity = ((GenericActivityModel) entry);

            if ((activity.getLabel() != null) &&
                    !activity.getLabel().equals("")
                ) {
                validEntry = true;
            }
        }

        return validEntry;
    }
}
