/*
 * Declares merging of two training session debriefing records, incoming and outcoming, with bad
 * arguments reported through IllegalArgumentException.
 */
package com.aldebex.soldatro.core.business;

import com.soldatro.core.domain.model.monitoring.measure.TrainingSessionDebriefingDTO;

public interface TrainingSessionDebriefingService {

	void mergeWith(TrainingSessionDebriefingDTO incomingTrainingSessionDebriefing, TrainingSessionDebriefingDTO outcomingTrainingSessionDebriefing)throws IllegalArgumentException;
}
