/*
 * Accepts a contract for update when it passes every creation rule. The id check it adds is
 * already one of those rules, so both validators accept the same contracts.
 */
package com.soldatro.application.player.infrastructure.persistence.datasource.validator;

import com.soldatro.core.domain.model.agreement.AssistanceContract;
import com.soldatro.core.technical.persist.DataSourceEntryValidator;

public class AssistanceContractUpdateValidator extends DataSourceEntryValidator {

    @Override
    public boolean validate(Object entry) {
        boolean validEntry = false;

        if(entry != null && entry instanceof AssistanceContract) {
            AssistanceContract contract = ((AssistanceContract) entry);

            // A fresh create validator is built on each call; it has no fields, so nothing carries
            // over between calls.
            if (new AssistanceContractCreateValidator().validate(contract) &&
                    (contract.getId() != null) &&
                    !contract.getId().equals("")
               ) {
                validEntry = true;
            }
        }

        return validEntry;
    }
}
