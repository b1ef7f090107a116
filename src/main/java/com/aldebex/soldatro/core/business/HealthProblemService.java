/*
 * Declares merging of two health problem records, incoming and outcoming, with invalid arguments
 * reported through IllegalArgumentException.
 */
package com.aldebex.soldatro.core.business;

import com.soldatro.core.domain.model.profiling.health.HealthProblemDTO;

public interface HealthProblemService {

	void mergeWith(HealthProblemDTO incomingHealthProblem, HealthProblemDTO outcomingHealthProblem)throws IllegalArgumentException;
}
