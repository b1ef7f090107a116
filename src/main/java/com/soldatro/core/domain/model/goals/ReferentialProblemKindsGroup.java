/*
 * Groups, for one personal constraint a person lives with, the problem kinds that drive their
 * engagement. Jackson serializes it with a "type" property naming the class. The checking
 * constructor requires a constraint and a non-empty list, while the no-arg constructor and the
 * setters accept anything, including nulls. findEqualsProblemKind() then looks up a problem kind
 * in that list by its referential id.
 */
package com.soldatro.core.domain.model.goals;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.PersonalConstraintSupported;
import com.soldatro.core.domain.model.profiling.health.ProblemKind;

import java.io.Serializable;
import java.util.List;

/**
 * When the "type" property is missing, Jackson falls back to this class through defaultImpl.
 */
@JsonTypeInfo(defaultImpl = ReferentialProblemKindsGroup.class, include = JsonTypeInfo.As.PROPERTY,
property = "type", // Nom arbitraire pour l'attribut contenant le nom du type
use = JsonTypeInfo.Id.NAME) // Mecanisme de nommage du sous-type
@JsonTypeName(value = "ReferentialProblemKindsGroup")
public class ReferentialProblemKindsGroup implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * This field and consideredByThePersonAs are set by neither constructor and stay null until
	 * their setters are called.
	 */
	private ReferentialProblemKindsGroupID originalReferential;
	private GoalTheme.SensitivityToAchievementOfEffort consideredByThePersonAs;
	private PersonalConstraintSupported sufferedByPerson;
	private List<ProblemKind> causesOfEngagement;
	
	public ReferentialProblemKindsGroup() {}
	
	public ReferentialProblemKindsGroup(PersonalConstraintSupported sufferedByPerson, List<ProblemKind> causesOfEngagement) throws IllegalArgumentException {
		if(sufferedByPerson == null) throw new IllegalArgumentException("The constraint supported by the person must be defined !");
		// An empty list is rejected as well as null, so a group built this way holds at least one
		// element; the setters skip these checks.
		if(causesOfEngagement == null || causesOfEngagement.isEmpty()) throw new IllegalArgumentException("Cause of engagement for the person must be defined !");
		// Stores the list reference as passed, so later changes made by the caller show in this
		// group.
		setSufferedByPerson(sufferedByPerson);
		setCausesOfEngagement(causesOfEngagement);
	}
	
	/**
	 * Recherche une cause d'engagement sur la base de la référence utilisée
	 * @param ref la référence
	 * @return la cause resolu
	 */
	@JsonIgnore
	public ProblemKind findEqualsProblemKind(ProblemKindReferentialLabelID ref) {
		// Returns the first element whose referential is the same constant as ref, compared by
		// identity. Null elements and elements without a referential are skipped, and a null ref
		// or a null list gives null.
		if(getCausesOfEngagement() != null) {
			for (ProblemKind pr : getCausesOfEngagement()) {
				if(pr != null 
						&& pr.getOriginalReferential() != null
						&& pr.getOriginalReferential() == ref) {
					return pr;
				}
			}
		}
		return null;
	}
	
	//////////////////////////////////////////////
	//             GETTER / SETTERS             //
	//////////////////////////////////////////////
	
	public List<ProblemKind> getCausesOfEngagement() {
		return causesOfEngagement;
	}
	public GoalTheme.SensitivityToAchievementOfEffort getConsideredByThePersonAs() {
		return consideredByThePersonAs;
	}
	public ReferentialProblemKindsGroupID getOriginalReferential() {
		return originalReferential;
	}
	public PersonalConstraintSupported getSufferedByPerson() {
		return sufferedByPerson;
	}
	public void setCausesOfEngagement(List<ProblemKind> causesOfEngagement) {
		this.causesOfEngagement = causesOfEngagement;
	}
	public void setConsideredByThePersonAs(
			GoalTheme.SensitivityToAchievementOfEffort consideredByThePersonAs) {
		this.consideredByThePersonAs = consideredByThePersonAs;
	}
	public void setOriginalReferential(ReferentialProblemKindsGroupID originalReferential) {
		this.originalReferential = originalReferential;
	}
	public void setSufferedByPerson(PersonalConstraintSupported sufferedByPerson) {
		this.sufferedByPerson = sufferedByPerson;
	}
}
