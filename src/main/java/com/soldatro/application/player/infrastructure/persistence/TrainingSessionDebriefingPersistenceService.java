/*
 * Declares the local persistence contract for training session debriefings: creating and updating
 * TrainingSessionDebriefingDTO records with an Android Context, checking whether a reference id
 * exists, and loading a record by technical id with a depth argument, with
 * IllegalArgumentException declared on bad input.
 */
package com.soldatro.application.player.infrastructure.persistence;

import android.content.Context;

import com.soldatro.core.domain.model.monitoring.measure.TrainingSessionDebriefingDTO;
import com.soldatro.infrastructure.persistence.LocalPersistenceService;

public interface TrainingSessionDebriefingPersistenceService extends LocalPersistenceService {

    TrainingSessionDebriefingDTO create(TrainingSessionDebriefingDTO debriefingDTO,Context context) throws IllegalArgumentException;
    TrainingSessionDebriefingDTO update(TrainingSessionDebriefingDTO trainingSessionDebriefingDTO, Long debriefingDeviceId,
                                        String trainingSessionRefId, Context appContext) throws IllegalArgumentException;
    public boolean isExist(String refId);
    TrainingSessionDebriefingDTO findById(Long debriefingModelId,int depth) throws IllegalArgumentException;
}
