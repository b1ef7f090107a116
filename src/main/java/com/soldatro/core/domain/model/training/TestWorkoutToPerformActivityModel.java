/*
 * Activity model with no own state, set apart from its parent only by its JSON type name.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.ToPerformActivityModel;

@JsonTypeName("TestWorkoutToPerformActivityModel")
public class TestWorkoutToPerformActivityModel extends ToPerformActivityModel {

	private static final long serialVersionUID = 1L;

}
