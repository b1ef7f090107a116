/*
 * Prepare-phase status for a template whose preparation is finished; it exposes prepare,
 * delegating to the base implementation.
 */
package com.soldatro.core.domain.model.templating.workflow;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("PreparedTrainingProgramStatus")
public class PreparedTrainingProgramStatus extends TrainingProgramPreparePhase {

	private static final long serialVersionUID = 1L;

	@JsonIgnore
	@Override
	public void prepare() {
		super.prepare();
	}

}
