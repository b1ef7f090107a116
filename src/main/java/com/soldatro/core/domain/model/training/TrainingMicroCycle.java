/*
 * Shortest cycle level with no extra fields; TrainingMesoCycle holds a list of these.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Short time terms cycle.
 */
@JsonTypeName("TrainingMicroCycle")
public class TrainingMicroCycle extends TrainingCycle {

	private static final long serialVersionUID = 1L;

}
