package com.soldatro.core.domain.model;

/**
 * Creates a profile model
 * 
 * <p>
 * a profile model is an plan of issues
 * topdown identify a problem by an issue
 * and is possible solution by child issue
 * </p> 
 *
 */
public abstract class ProfileModelFactory {

	
	/**********************
	 * BY THIRD PARTY *
	 ***************************/
	/**
	 * Issue can submit via an interview
	 * 
	 * The interview question it can be submitted by person to the
	 * interview. In this case the generated interview is typically submitted
	 * by an expert in the field for person and it concerns his/his issues identified
	 * <br>
	 * the identification of an expert is plugin strategy
	 * 
	 *  @see #ISSUES_SELF_SUBMIT_MODE
	 *  @see #ISSUES_AUTO_SUBMIT_MODE
	 *  @see ProfileModel
	 */
	public static int ISSUES_SUBMIT_MODE_BY_THIRDPARTY = 1;
	
	/**********************
	 * BY SELF
	 ***************************/
	/**
	 * Issue can submit via an interview flow
	 * submitted by the individual or a litigant third-party
	 * 
	 *  @see #ISSUES_SUBMIT_MODE_BY_THIRDPARTY
	 *  @see #ISSUES_AUTO_SUBMIT_MODE
	 *  @see ProfileModel
	 */
	public static int ISSUES_SELF_SUBMIT_MODE= 2;
	
	/*****************
	 * AUTOMATIC * 
	 *****************/
	/**
	 * Issue can be defined by adopting the adaptive approach
	 * ie by adapting the problems identified by interview
	 * into a given context and according to profiles that does not can be solved
	 * 
	 *  @see #ISSUES_SUBMIT_MODE_BY_THIRDPARTY
	 *  @see #ISSUES_SELF_SUBMIT_MODE
	 *  @see ProfileModel
	 */
	public static int ISSUES_AUTO_SUBMIT_MODE = 3;
	
	
	/**************************************
	 * PUBLIC ENTRY POINT *
	 ***************************************/
	/**
	 * Generate a profile model instance
	 * 
	 * For the {@link ProfileModelFactory#ISSUES_SUBMIT_MODE_BY_THIRDPARTY} and  
	 * 	{@link ProfileModelFactory#ISSUES_SELF_SUBMIT_MODE},
	 * a rule must identified the axis affected by the subject
	 * thru the axis impacted
	 * If the rules do not identify closely the axis affected by the topic, 
	 * it is appropriate to set up a full submit subject for those axes affected 
	 * that are not yet identified by a targeted subject.
	 * <p>
	 * <i> this case means though that no problem is detected on the impacted axis </i>
	 * </p>
	 * @see ProfileModel
	 * @see IssueModelDTO
	 */
	public abstract ProfileModel build(
			final int modeToBuild) 
				throws IllegalArgumentException;
	
}
