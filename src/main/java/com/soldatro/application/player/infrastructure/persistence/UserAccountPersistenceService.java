/*
 * Declares the persistence contract for user accounts and practicers, adding to
 * LocalPersistenceService. The lookups by user ref id, practicer and referential id return nothing
 * and hand their result to a QueryResultListener. Adding a practicer setting and recording a dated
 * current weight report success as a boolean.
 */
package com.soldatro.application.player.infrastructure.persistence;

import com.soldatro.infrastructure.collaboration.QueryResultListener;
import com.soldatro.infrastructure.persistence.LocalPersistenceService;

import java.util.Date;

public interface UserAccountPersistenceService  extends LocalPersistenceService {

    /**
     * The caller receives the account through the listener, so the result can't be used straight
     * after this call returns.
     */
    public void findById(String userRefId, QueryResultListener queryResultListener) throws IllegalArgumentException;

    public boolean addPracticerSetting(final String practicerCode, final Object setting,
                                       final Long deviceSettingId) throws IllegalArgumentException;

    public boolean updatePracticerCurrentWeight(final double currentWeight,
                                                final String practicerCode,
                                                final Date weighingDate) throws IllegalArgumentException;

    public void findPracticer(String referentialId, QueryResultListener queryResultListener) throws IllegalArgumentException;

    public void findByReferentialId(String referentialId, QueryResultListener queryResultListener) throws IllegalArgumentException;
}
