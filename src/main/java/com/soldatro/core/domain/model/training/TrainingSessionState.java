/*
 * Base of the session progress states. The states carry no fields, so a state is told apart purely
 * by its class. Jackson writes the subtype name into a "type" property and maps the four
 * registered names back to their classes on reading. JSON without that property becomes a
 * preparation state.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

/**
 * Represente l'etat d'avancement d'une seance d'entrainement.
 *
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = TrainingSessionPrepareStatus.class)
@JsonSubTypes({ @JsonSubTypes.Type(value = TrainingSessionPrepareStatus.class, name = "TrainingSessionPrepareStatus"),
    @JsonSubTypes.Type(value = TrainingSessionExecuteInProgressStatus.class, name = "TrainingSessionExecuteInProgressStatus"),
		@JsonSubTypes.Type(value = TrainingSessionPlannedStatus.class, name = "TrainingSessionPlannedStatus"),
		@JsonSubTypes.Type(value = TrainingSessionFinalizedStatus.class, name = "TrainingSessionFinalizedStatus")})
@JsonTypeName(value="TrainingSessionState")
public class TrainingSessionState implements Serializable {

	private static final long serialVersionUID = 1L;
}
