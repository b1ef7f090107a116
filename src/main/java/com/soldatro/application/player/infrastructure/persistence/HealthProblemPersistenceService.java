/*
 * Declares local storage of health problems grouped by training session id: a batch create that
 * takes the problems with a device id and returns a list, a lookup of one session's problems, and
 * deletion of all problems of a session.
 */
package com.soldatro.application.player.infrastructure.persistence;

import com.soldatro.core.domain.model.profiling.health.HealthProblemDTO;
import com.soldatro.infrastructure.persistence.LocalPersistenceService;

import java.util.List;

/**
 * HealthProblemPersistenceService CRUD services definition offered to client.
 */
public interface HealthProblemPersistenceService extends LocalPersistenceService
{
    /**
     * The whole list is stored under one training session id and one device id.
     */
    List<HealthProblemDTO> createProblems(Long trainingSessionId,
                                          List<HealthProblemDTO> healthProblemDTOList,
                                          String deviceId)
            throws IllegalArgumentException;

    List<HealthProblemDTO> findByTrainingSession(Long trainingSessionId)
            throws IllegalArgumentException;

    void deleteHealthProblems(Long trainingSessionId);
}
