/*
 * State of a planned session that is ready to run. It holds no data, so the JSON "type" name alone
 * identifies it.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Seance planifiee prete a être executee.
 *
 */
@JsonTypeName(value="TrainingSessionPlannedStatus")
public class TrainingSessionPlannedStatus extends TrainingSessionState {

	private static final long serialVersionUID = 1L;
}
