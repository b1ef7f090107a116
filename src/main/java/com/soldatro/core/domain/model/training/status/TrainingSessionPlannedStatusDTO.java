/*
 * Planned training-session state where close moves to a new finalized state and prepare returns
 * this instance unchanged.
 */
package com.soldatro.core.domain.model.training.status;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("TrainingSessionPlannedStatusDTO")
public class TrainingSessionPlannedStatusDTO extends TrainingSessionStateDTO {
	
	 private static final long serialVersionUID = 1L;
	
	 public TrainingSessionStateDTO close() {
		 return new TrainingSessionFinalizedStatusDTO();
	 }
	 
	 public TrainingSessionStateDTO prepare() {
		 return this;
	 }
}
