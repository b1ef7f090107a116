/*
 * Prepare-phase status for a template still being prepared; it exposes isPrepared, delegating to
 * the base implementation.
 */
package com.soldatro.core.domain.model.templating.workflow;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("TrainingProgramInPrepareStatus")
public class TrainingProgramInPrepareStatus extends TrainingProgramPreparePhase {

	private static final long serialVersionUID = 1L;

	@JsonIgnore
	@Override
	public void isPrepared() {
		super.isPrepared();
	}
}
