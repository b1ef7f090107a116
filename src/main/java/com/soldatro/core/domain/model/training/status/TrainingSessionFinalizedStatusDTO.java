/*
 * Terminal training-session state where close and prepare both return this same instance, so no
 * transition leaves it.
 */
package com.soldatro.core.domain.model.training.status;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("TrainingSessionFinalizedStatusDTO")
public class TrainingSessionFinalizedStatusDTO extends TrainingSessionStateDTO {
	
	 private static final long serialVersionUID = 1L;

	 public TrainingSessionStateDTO close() {
		 return this;
	 }
	 
	 public TrainingSessionStateDTO prepare() {
		 return this;
	 }
}
