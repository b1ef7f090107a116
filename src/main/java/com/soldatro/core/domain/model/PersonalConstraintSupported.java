package com.soldatro.core.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.goals.PersonalConstraintSupportedReferentialLabelID;
import com.soldatro.core.domain.model.monitoring.MeasurementIndicatorOfEffectivenessOfSolutionOfProblem;
import com.soldatro.core.domain.model.profiling.health.ProblemKind;

import java.io.Serializable;

/**
 * Contains the Constraint supported by a person
 * This is a part of the sport motivation axe
 * 
 * This classes contains the {@link PersonalConstraintSupportedReferentialLabelID} referential Link
 * Customizing field describing constraint for {@link Presentation}
 * 
 *  @see Presentation
 *  @see ProblemKind
 */
@JsonTypeName("PersonalConstraintSupported")
public class PersonalConstraintSupported 
	implements EatingBehaviorMotivation,
		SportMotivation, Serializable {
	
	/**
	 * Serial version uuid 
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Contains the optional label setup by the person
	 * for life described accurately his problem
	 * <br/>
	 * If label is null, we must use the referential id {@link #originalReferential}
	 * A personalConstraint must be contains label or originalReferential or both
	 */
	private Presentation label;
	
	/**
	 * Contains a referential identifier for first initialization
	 * to fill in Personal Label descibre in {@link #label} 
	 * <p>
	 * A personalConstraint must be contains {@link #label} or originalReferential or both<br>
	 * If {@link #label} is null, we must sets label with originalReferential  
	 * </p>
	 * 
	 *  @see PersonalConstraintSupportedReferentialLabelID 
	 */
	private PersonalConstraintSupportedReferentialLabelID originalReferential;
	
	/**
	 * Contains the problem description if necessary<br/>
	 * A problem is an undesirable situation 
	 * that a person wishes to rectify and solve
	 * 
	 * @see ProblemKind
	 * @see PersonalConstraintSupported
	 */
	private ProblemKind problemToSolve;
	
	/**
	 * Retrieve the personal describe label
	 * 
	 * @return 	{@link #label}
	 */
	public Presentation getLabel() {
		return label;
	}

	/**
	 * Setup the personal describe label
	 * 
	 * @param  label  registered into {@link #label}
	 */
	public void setLabel(final Presentation label) {
		this.label = label;
	}

	/**
	 * The referential representing this personal constraint supported
	 * 
	 * <ul>
	 * 	<li> if referential is null so must be {@link #label} is not null
	 * </ul>
	 * Is a {@link PersonalConstraintSupportedReferentialLabelID}
	 * 
	 * @return {@link #originalReferential}
	 */
	public PersonalConstraintSupportedReferentialLabelID getOriginalReferential() {
		return originalReferential;
	}

	/**
	 * The referential represent this constraint supported
	 * @param  originalReferential  stored into {@link #originalReferential}
	 */
	public void setOriginalReferential(PersonalConstraintSupportedReferentialLabelID originalReferential) {
		this.originalReferential = originalReferential;
	}
	
	/**
	 * Retrieve the referential which contains the solution methods of the problem
	 * 
	 * @return	{@link #problemToSolve}
	 */
	public ProblemKind getProblemToSolve() {
		return problemToSolve;
	}
	
	/**
	 * Setup a {@link #problemToSolve} describing a problem to solve
	 * 
	 * @param problemToSolve @see {@link #problemToSolve}
	 */
	public void setProblemToSolve(ProblemKind problemToSolve) {
		this.problemToSolve = problemToSolve;
	}
	
	/**
	 * Shortuct to find if a Personal Constraint is a problem, in the sport context
	 * 
	 * @return 	true if a problem to solve is defined
	 *			false otherwise
	 */
	@Override
	@JsonIgnore
	public boolean isProblem() {
		return  getProblemToSolve()!=null;
	}
	
	/**
	 * Notify the system than a change is done on the problem to solve
	 * 
	 * @param measures the indicator of effectiveness to register
	 */
	@JsonIgnore
	public void addAwarenessOfEffectiveActionOnTheProblem(MeasurementIndicatorOfEffectivenessOfSolutionOfProblem measures) {
		// With no problem set the measures are dropped silently instead of raising an error.
		if(getProblemToSolve()!=null) {
			getProblemToSolve().addAwarenessOfEffectiveActionOnTheProblem(measures);
		}
	}

	/**
	 * We are equals if our Label View is Equals
	 * 
	 */
	@Override
	public boolean equals(Object o) {
		
		// step 1 use same ref
		if(o == this) 
			return true;
		
		// step2 try to read other object
		try {
			// A foreign type makes this cast throw ClassCastException, which the catch absorbs so
			// control falls through to identity comparison; a null argument casts fine and is
			// handled by the check below.
			PersonalConstraintSupported other = (PersonalConstraintSupported) o;
			
			if(other != null){
				// Two constraints count as equal only when both labels are present and equal; if
				// either label is null, originalReferential is ignored and only the same instance
				// matches.
				if(other.getLabel()!= null && getLabel()!=null){
					// Presentation equality ignores label case and compares only the language part
					// of the Locale, so "Back pain" in en_US equals "back pain" in en_GB.
					return other.getLabel().equals(getLabel());
				}		
			}
		}catch (Exception e) {
			// nothing to do just treat super below here
		}
		
		// step 3 treat in super class and return
		return super.equals(o);
	}

	/**
	 * Hash consistent with {@link #equals(Object)}: based on the label when present
	 */
	@Override
	public int hashCode() {
		return getLabel() != null ? getLabel().hashCode() : super.hashCode();
	}

}
