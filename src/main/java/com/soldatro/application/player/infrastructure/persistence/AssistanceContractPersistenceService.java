/*
 * Declares local storage of assistance contracts: create and update both return a Long, lookup
 * goes by referential id, and one query answers yes or no for a referential id.
 */
package com.soldatro.application.player.infrastructure.persistence;

import com.soldatro.core.domain.model.agreement.AssistanceContract;
import com.soldatro.core.domain.model.agreement.CommitmentStatus;
import com.soldatro.infrastructure.persistence.LocalPersistenceService;

import java.util.Collection;

/**
 * AssistanceContractPersistenceService class definition.
 */
public interface AssistanceContractPersistenceService extends LocalPersistenceService
{
    Long create(AssistanceContract contract) throws IllegalArgumentException;

    Long update(AssistanceContract contract) throws IllegalArgumentException;

    AssistanceContract findByRefId(String referentialId) throws IllegalArgumentException;

    /**
     * The answer is restricted to the commitment statuses passed in, so the same referential id
     * can give different results for different status collections.
     */
    boolean isExistBeneficiaryAssistanceContract(String referentialId,
                                                 Collection<CommitmentStatus> commitmentStatuses)
                                            throws IllegalArgumentException;
}
