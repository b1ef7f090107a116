package com.soldatro.core.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.goals.GoalTheme;
import com.soldatro.core.domain.model.profiling.health.ProblemKind;

/**
 * Regroup all item about motivation sport declare in the different axis
 * <br>
 * A motivation can be a problem to solve allow the adaptive process
 * In order to see an optimal solution
 *
 */
@JsonSubTypes({
	// A missing or unknown "type" property decodes as ProblemKind through defaultImpl, not as the
	// interface itself.
	@JsonSubTypes.Type(value = PersonalConstraintSupported.class, name = "PersonalConstraintSupported"),
	@JsonSubTypes.Type(value = GoalTheme.class, name = "GoalTheme"),
	@JsonSubTypes.Type(value = ProblemKind.class, name = "ProblemKind")
})
@JsonTypeInfo(
	  use = JsonTypeInfo.Id.NAME,
	  include = JsonTypeInfo.As.PROPERTY,
	  property = "type",
	  defaultImpl = ProblemKind.class)
@JsonTypeName("SportMotivation")
public interface SportMotivation {

	/**
	 * Shortuct to find if a Sport issue is a problem this motivation 
	 * 
	 * @return 	true if this motivation is a problem
	 *			false otherwise
	 */
	@JsonIgnore
	public boolean isProblem();

}
