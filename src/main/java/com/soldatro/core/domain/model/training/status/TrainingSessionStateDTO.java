/*
 * Base of a small training-session state machine, in which each concrete state answers close and
 * prepare with the state that follows it. Jackson writes the concrete type's registered name into
 * a "type" property and reads that property back to choose the subclass. When the property is
 * missing, it falls back to the preparation state.
 */
package com.soldatro.core.domain.model.training.status;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

//jackson mapping
@JsonTypeInfo(defaultImpl = TrainingSessionPrepareStatusDTO.class,
			  use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type")
@JsonSubTypes({@JsonSubTypes.Type(name = "TrainingSessionFinalizedStatusDTO", value = TrainingSessionFinalizedStatusDTO.class),
			   @JsonSubTypes.Type(name = "TrainingSessionInProgressStatusDTO", value = TrainingSessionInProgressStatusDTO.class),
			   @JsonSubTypes.Type(name = "TrainingSessionPlannedStatusDTO", value = TrainingSessionPlannedStatusDTO.class),
			   @JsonSubTypes.Type(name = "TrainingSessionPrepareStatusDTO", value = TrainingSessionPrepareStatusDTO.class)})

@JsonTypeName("TrainingSessionStateDTO")
public abstract class TrainingSessionStateDTO implements Serializable {

	 private static final long serialVersionUID = 1L;
	 
	 // Returns the next state, either a new object or this one, so callers must keep the returned
	 // value; closing from preparation twice goes Prepare to Planned to Finalized.
	 public abstract TrainingSessionStateDTO close();
	 
	 // Each of the four shown subclasses returns itself here.
	 public abstract TrainingSessionStateDTO prepare();
}
