/*
 * In-progress training-session state where close moves to a new finalized state and prepare keeps
 * this instance.
 */
package com.soldatro.core.domain.model.training.status;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("TrainingSessionInProgressStatusDTO")
public class TrainingSessionInProgressStatusDTO extends TrainingSessionStateDTO {
	
	 private static final long serialVersionUID = 1L;
	
	 public TrainingSessionStateDTO close() {
		 return new TrainingSessionFinalizedStatusDTO();
	 }
	 
	 public TrainingSessionStateDTO prepare() {
		 return this;
	 }
}
