package com.soldatro.core.domain.model;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.monitoring.measure.PhysicalProfileModel;
import com.soldatro.core.domain.model.profiling.IdentityProfileModel;
import com.soldatro.core.domain.model.profiling.health.HealthProfileModel;

import java.io.Serializable;
import java.util.List;

/**
 * Contains the information model of a profile
 *
 */

@JsonSubTypes({
	// The JSON "type" property selects one of these profile kinds; without it or with an unknown
	// value the plain ProfileModel is built.
	@JsonSubTypes.Type(value = PhysicalProfileModel.class, name = "PhysicalProfileModel"),
	@JsonSubTypes.Type(value = IdentityProfileModel.class, name = "IdentityProfileModel"),
	@JsonSubTypes.Type(value = HealthProfileModel.class, name = "HealthProfileModel")
})
@JsonTypeInfo(
	  use = JsonTypeInfo.Id.NAME,
	  include = JsonTypeInfo.As.PROPERTY,
	  property = "type",
	  defaultImpl = ProfileModel.class)
@JsonTypeName("ProfileModel")
public class ProfileModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * An plan of issues to solve as present
	 * and next
	 */
	private List<IssueModelDTO> issues;
	
	/**
	 * Presentation of the profile issue plan
	 */
	private	PlanOfIssuesPresentationDTO presentation;

	/**
	 * @return issues the {@link #issues}
	 */
	public List<IssueModelDTO> getIssues() {
		// The list is returned and stored by reference, and may be null when no plan has been set.
		return issues;
	}

	/**
	 * @param issues is stored into {@link #issues}
	 */
	public void setIssues(List<IssueModelDTO> issues) {
		this.issues = issues;
	}

	/**
	 * @return the presentation
	 */
	public PlanOfIssuesPresentationDTO getPresentation() {
		return presentation;
	}

	/**
	 * @param presentation the presentation to set
	 */
	public void setPresentation(PlanOfIssuesPresentationDTO presentation) {
		this.presentation = presentation;
	}

}
