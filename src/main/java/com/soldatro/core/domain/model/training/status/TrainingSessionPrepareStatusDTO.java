/*
 * Preparation-stage training-session state, the first step of the close chain, where close
 * advances to a new planned state and prepare returns itself.
 */
package com.soldatro.core.domain.model.training.status;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("TrainingSessionPrepareStatusDTO")
public class TrainingSessionPrepareStatusDTO extends TrainingSessionStateDTO {
	
	 private static final long serialVersionUID = 1L;
	 
	 public TrainingSessionStateDTO close() {
		 return new TrainingSessionPlannedStatusDTO();
	 }

	 public TrainingSessionStateDTO prepare() {
		 return this;
	 }
}
