/*
 * Declares local storage of tasks: create and update return a Long, lookup and deletion go by
 * referential id, a filtered search returns a list, and one lookup starts from a purchase offer.
 */
package com.soldatro.application.player.infrastructure.persistence;

import com.soldatro.core.domain.model.Task;
import com.soldatro.core.domain.model.commerce.OfferToPurchaseActivityModel;
import com.soldatro.infrastructure.persistence.LocalPersistenceService;

import java.util.List;

/**
 * TaskPersistenceService CRUD services definition offered to client.
 */
public interface TaskPersistenceService extends LocalPersistenceService
{
    Long create(Task task) throws IllegalArgumentException;

    Long update(Task task) throws IllegalArgumentException;

    Task findByRefId(String referentialId) throws IllegalArgumentException;

    /**
     * Filters on both the related activity's referential id and a Task.Status value, and returns a
     * list.
     */
    List<Task> findTasks(String relatedActivityRefId, Task.Status taskStatus)
                            throws IllegalArgumentException;

    void delete(String referentialId);

    /**
     * Finds the task tied to one OfferToPurchaseActivityModel.
     */
    Task findBy(OfferToPurchaseActivityModel offer) throws IllegalArgumentException;
}
