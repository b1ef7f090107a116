package com.soldatro.core.domain.model.goals;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * A physical kind of human goal.
 */
@JsonTypeName("PhysicalGoal")
public class PhysicalGoal extends HumanGoal {

	/**
	 * Keep this fixed so serialized instances stay readable.
	 */
	private static final long serialVersionUID = 1L;

}
