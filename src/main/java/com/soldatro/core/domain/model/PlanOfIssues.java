package com.soldatro.core.domain.model;

import java.util.List;

/**
 * <b> An Issue plan for a given problem</b>
 * 
 * List all possible plans to base on in order to solve a given 
 * problem following a human needs express or a technical constraint.
 * 
 * A Issues plan can be :
 * <ul>
 * 	 <li> a floor for issues that need a floor.
 * 	 <li> a leaf for an issue instead, that it does not require configuring a plan.
 * </ul>
 * <p>
 * To generate a plans for given problem, we work top-down
 * <p>
 * To analyze a plans for a given problem, we work downstream
 * 
 */
public interface PlanOfIssues {
	
	/**
	 * Type of resolution methods describing the resolution of a problem
	 */
	public static enum InterviewType {
		
		/**
		 * The three kinds here correspond to the third-party, self and automatic submit modes
		 * numbered 1, 2 and 3 in ProfileModelFactory.
		 */
		AUTO_SUBMITTED_INTERVIEW,
		SELF_SUBMITTED_INTERVIEW,
		SUBMITTED_BY_THIRD_PARTY_INTERVIEW
		
	};

	/**
	 * Get list of including plan children
	 *
	 * @return list of children plan
	 */
	public List<PlanOfIssues> including();
	
	/**
	 * Build the plan to follow for get the solution of a issues
	 * found into the model.
	 * 
	 * The direction of the resolution solution is from top to bottom.
	 *
	 * @return Built planned of interview
	 */
	public List<IssueModelDTO> build();
	
	
}
