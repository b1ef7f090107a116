/*
 * State of a finished session. It holds no data of its own, so Jackson tells it apart only by its
 * type name.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Seance terminee.
 *
 */
@JsonTypeName(value="TrainingSessionFinalizedStatus")
public class TrainingSessionFinalizedStatus extends TrainingSessionState {

	private static final long serialVersionUID = 1L;
}
