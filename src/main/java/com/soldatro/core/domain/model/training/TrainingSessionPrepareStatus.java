/*
 * Preparation state with no fields. It is also what the base state deserializes to when the "type"
 * property is absent.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Seance en cours de preparation.
 *
 */
@JsonTypeName(value="TrainingSessionPrepareStatus")
public class TrainingSessionPrepareStatus extends TrainingSessionState {

	private static final long serialVersionUID = 1L;
}
