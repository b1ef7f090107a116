/*
 * Declares merging of two training session records of the domain model type, not the fitboard type
 * that the calendar provider returns.
 */
package com.aldebex.soldatro.core.business;

import com.soldatro.core.domain.model.training.TrainingSessionDTO;

public interface TrainingSessionService {

	void mergeWith(TrainingSessionDTO incomingTrainingSession, TrainingSessionDTO outcomingTrainingSession)throws IllegalArgumentException;
}
