package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Kind of activity : stretch of body static position.
 */
@JsonTypeName("Stretching")
public class Stretching extends TrainingSessionStepKind {

	/**
	 * Step kind for static stretching positions.
	 */
	private static final long serialVersionUID = 1L;

}
