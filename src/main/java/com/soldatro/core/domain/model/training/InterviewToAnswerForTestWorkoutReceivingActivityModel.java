/*
 * ToPerformActivityModel subtype for an interview to carry out; it adds no fields, only its own
 * Jackson type name.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.ToPerformActivityModel;

/**
 * Entretient à réaliser
 *
 */
@JsonTypeName("InterviewToAnswerForTestWorkoutReceivingActivityModel")
public class InterviewToAnswerForTestWorkoutReceivingActivityModel extends ToPerformActivityModel {
	private static final long serialVersionUID = 1L;

}
