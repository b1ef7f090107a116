package com.soldatro.core.domain.model;

/**
 * This extension of {@link PlanOfIssues} extends it by giving some core Business Rules to get <br>
 * - mandatory members filled
 * - optional members filled ''
 * - mandatory members not filled
 * - mandatory members badly filled
 * - optional members badly filled
 * - was repeated <br>
 * 
 * (like an application initialization parameters)<br>
 * - access to registration answers (from issue model) <br>
 * - ...
 */
public interface CommercialInterview extends PlanOfIssues {

	/**
	 * Issue model for the free-account registration step.
	 */
	IssueModelDTO getHardnessForFreeAccountRegistrationModel();

	/**
	 * Issue model for self-assessment of physical skills from a test workout.
	 */
	IssueModelDTO getHardnessForSelfAssessmentOfPhysicalSkillsFromTestWorkoutModel();
}
