/*
 * Accepts a PersonDTO for creation only when its mail address is non-null and non-empty. No other
 * field is checked, and any other entry yields false.
 */
package com.soldatro.application.player.infrastructure.persistence.datasource.validator;

import com.soldatro.core.domain.model.profiling.PersonDTO;
import com.soldatro.core.technical.persist.DataSourceEntryValidator;

public class PersonCreateValidator  extends DataSourceEntryValidator {

    @Override
    public boolean validate(Object entry) {
        boolean valid = false;

        if(entry != null && entry instanceof PersonDTO) {
            PersonDTO dto = (PersonDTO) entry;

            if ((dto.getMailAddress() != null) && !(dto.getMailAddress().equals(""))) {
                valid = true;
            }
        }

        return valid;
    }
}
