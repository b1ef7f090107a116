/*
 * Workout to perform that adds no members to ToPerformActivityModel; it only declares
 * WorkoutToPerformActivityModel as its Jackson type name.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.ToPerformActivityModel;

/**
 * Represents a workout to perform.
 *
 */
@JsonTypeName(value = "WorkoutToPerformActivityModel")
public class WorkoutToPerformActivityModel extends ToPerformActivityModel {

  private static final long serialVersionUID = 1L;

}
