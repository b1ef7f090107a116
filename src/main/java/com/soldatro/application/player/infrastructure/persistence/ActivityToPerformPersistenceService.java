/*
 * Declares local storage of activities to perform: creation returning the stored model, a paged
 * to-do list for one referential id, lookup and deletion by numeric id, and deletion either of
 * everything for a referential id or of one workout's task for it.
 */
package com.soldatro.application.player.infrastructure.persistence;

import android.content.Context;

import com.soldatro.core.domain.model.ToPerformActivityModel;
import com.soldatro.infrastructure.persistence.LocalPersistenceService;

import java.util.List;

/**
 * ActivityToPerformPersistenceService CRUD services definition offered to client.
 */
public interface ActivityToPerformPersistenceService extends LocalPersistenceService
{
    ToPerformActivityModel create(ToPerformActivityModel activityModel) throws IllegalArgumentException;

    /**
     * pageIndex and pageSize select the page; a Context is passed in alongside the referential id.
     */
    List<ToPerformActivityModel> getToDoList(Context context,
                                             int pageIndex, int pageSize, String referentialId)
                                throws IllegalArgumentException;

    void deleteFromRefId(String referentialId);

    ToPerformActivityModel findById(Long id) throws IllegalArgumentException;

    void delete(Long id);

    void deleteWorkoutToPerformTask(String workoutId, String referentialId);
}
