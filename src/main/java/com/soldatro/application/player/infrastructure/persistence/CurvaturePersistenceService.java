/*
 * Declares local storage of muscle group stiffness feelings: create returns the stored DTO, a
 * lookup gathers those belonging to one training session debriefing id, and delete removes one by
 * numeric id.
 */
package com.soldatro.application.player.infrastructure.persistence;

import com.soldatro.core.domain.model.monitoring.measure.MuscleGroupStiffnessFeelingDTO;
import com.soldatro.infrastructure.persistence.LocalPersistenceService;

import java.util.Collection;

/**
 * CurvaturePersistenceService CRUD services definition offered to client.
 */
public interface CurvaturePersistenceService extends LocalPersistenceService
{
    MuscleGroupStiffnessFeelingDTO create(MuscleGroupStiffnessFeelingDTO curvature)
            throws IllegalArgumentException;

    Collection<MuscleGroupStiffnessFeelingDTO> findByTrainingSessionDebriefingId(Long trainingSessionDebriefingId)
            throws IllegalArgumentException;

    void delete(Long id);
}
