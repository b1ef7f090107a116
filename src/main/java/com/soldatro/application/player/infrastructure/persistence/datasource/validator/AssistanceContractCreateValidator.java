/*
 * Accepts an entry for creation only when it is an AssistanceContract with a status, a recipient
 * whose account id is non-empty, and a non-empty id. Any other object, including null, is
 * rejected.
 */
package com.soldatro.application.player.infrastructure.persistence.datasource.validator;

import com.soldatro.core.domain.model.agreement.AssistanceContract;
import com.soldatro.core.technical.persist.DataSourceEntryValidator;

public class AssistanceContractCreateValidator extends DataSourceEntryValidator {

    @Override
    public boolean validate(Object entry) {
        boolean validEntry = false;

        if(entry != null && entry instanceof AssistanceContract) {
            AssistanceContract contract = ((AssistanceContract) entry);

            // Each null check comes before the matching equals call, and && stops at the first
            // failing condition, so no call runs on null.
            if ((contract.getStatus() != null) &&
                    (contract.getDeliveredTo() != null) &&
                    (contract.getDeliveredTo().accountId() != null) &&
                    !contract.getDeliveredTo().accountId().equals("") &&
                    (contract.getId() != null) &&
                    !contract.getId().equals("")
                ) {
                validEntry = true;
            }
        }

        return validEntry;
    }
}
