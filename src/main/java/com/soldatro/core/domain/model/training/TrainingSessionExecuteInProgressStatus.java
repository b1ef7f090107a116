package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Seance en cours d'execution par le pratiquant.
 *
 */
@JsonTypeName(value="TrainingSessionExecuteInProgressStatus")
public class TrainingSessionExecuteInProgressStatus extends TrainingSessionState {

	/**
	 * Carries no data; the class itself is the state, named by its JSON type.
	 */
	private static final long serialVersionUID = 1L;
}
