/*
 * Subclass of ToPerformActivityModel that adds no state or behavior; it differs only by its own
 * Jackson type name.
 */
package com.soldatro.core.domain.model.goals;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.ToPerformActivityModel;

@JsonTypeName("PersonalGoalsToDefineActivityModel")
public class PersonalGoalsToDefineActivityModel extends ToPerformActivityModel {

	private static final long serialVersionUID = 1L;

}
