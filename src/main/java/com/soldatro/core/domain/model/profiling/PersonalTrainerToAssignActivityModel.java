package com.soldatro.core.domain.model.profiling;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.ToPerformActivityModel;

/**
 * Assignment model for the context where a Personal trainer could assign an activity to a tracked client.
 */
@JsonTypeName("PersonalTrainerToAssignActivityModel")
public class PersonalTrainerToAssignActivityModel extends ToPerformActivityModel {

	private static final long serialVersionUID = 1L;

}
