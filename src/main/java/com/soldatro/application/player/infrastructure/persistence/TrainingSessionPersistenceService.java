/*
 * Declares create, update, lookup by id with a depth argument, and delete for TrainingSessionDTO
 * records, with IllegalArgumentException declared on the create, update and lookup methods.
 */
package com.soldatro.application.player.infrastructure.persistence;

import com.soldatro.core.domain.model.training.TrainingSessionDTO;

public interface TrainingSessionPersistenceService {
	
	TrainingSessionDTO create(TrainingSessionDTO trainingSessionDTO)throws IllegalArgumentException;

	TrainingSessionDTO update(TrainingSessionDTO trainingSessionDTO)throws IllegalArgumentException;

	TrainingSessionDTO findById(final Long trainingSessionId, int depth)throws IllegalArgumentException;

    void delete(final Long sessionId);

}
