/*
 * Declares task operations that report through a QueryResultListener instead of returning values:
 * updating a task, fetching tasks by their technical id, and recording a behavior action against a
 * task.
 */
package com.soldatro.application.player.infrastructure.persistence;

import com.soldatro.core.domain.model.Task;
import com.soldatro.core.domain.model.monitoring.measure.BehaviorActionDTO;
import com.soldatro.infrastructure.collaboration.QueryResultListener;
import com.soldatro.infrastructure.persistence.LocalPersistenceService;

/**
 * TasksPersistenceService CRUD services definition offered to client.
 */
public interface TasksPersistenceService extends LocalPersistenceService
{
    /**
     * Update and lookup both carry the user account's device id alongside the task data.
     */
    void update(Task task, String userAccountDeviceId,
                QueryResultListener queryResultListener)
            throws IllegalArgumentException;

    void findByTechnicalId(String tasksRefId, String userAccountDeviceId,
                QueryResultListener queryResultListener)
            throws IllegalArgumentException;

    /**
     * The action type comes from BehaviorActionDTO.ActionType and is recorded for one task
     * referential id and one user account id.
     */
    void addBehaviorHistory(BehaviorActionDTO.ActionType actionType,
                            String taskRefId, String userAccountId,
                            QueryResultListener queryResultListener)
            throws IllegalArgumentException;
}
