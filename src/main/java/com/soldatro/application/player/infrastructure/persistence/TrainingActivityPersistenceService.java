/*
 * Declares local storage of training activities: create takes and returns a TrainingActivityModel,
 * while the paged list and the lookup by id return the wider GenericActivityModel type, and delete
 * removes one by numeric id.
 */
package com.soldatro.application.player.infrastructure.persistence;

import android.content.Context;

import com.soldatro.core.domain.model.GenericActivityModel;
import com.soldatro.core.domain.model.training.TrainingActivityModel;
import com.soldatro.infrastructure.persistence.LocalPersistenceService;

import java.util.List;

/**
 * TrainingActivityPersistenceService persistence service offered to client.
 */
public interface TrainingActivityPersistenceService extends LocalPersistenceService
{
    TrainingActivityModel create(TrainingActivityModel trainingActivityModel)
            throws IllegalArgumentException;

    /**
     * pageIndex and pageSize select the page for one referential id, with a Context passed in as
     * well.
     */
    List<GenericActivityModel> getActivitiesList(Context context, int pageIndex, int pageSize,
                                               String referentialId)
            throws IllegalArgumentException;

    /**
     * The numeric id alone is not enough; activityKind is passed along to choose which kind of
     * activity is looked up.
     */
    GenericActivityModel findById(Long id, int activityKind)
            throws IllegalArgumentException;

    void delete(Long id);
}
