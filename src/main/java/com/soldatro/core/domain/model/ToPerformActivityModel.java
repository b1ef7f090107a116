/*
 * Represents a planned activity that adds four values to the base activity state: a subject of any
 * type, a string reference id, a planned start date and a planned duration in minutes. Jackson
 * reads a "type" property to choose which registered subclass to build. merge first lets the
 * superclass combine the base state, then overlays only the non-null values of these four fields,
 * so a partial update keeps the values already set.
 */
package com.soldatro.core.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.commerce.AnswerToIssueModelActivityModel;
import com.soldatro.core.domain.model.commerce.OfferToPurchaseActivityModel;
import com.soldatro.core.domain.model.goals.PersonalGoalsToDefineActivityModel;
import com.soldatro.core.domain.model.goals.PersonalStrivingToDefineActivityModel;
import com.soldatro.core.domain.model.profiling.PersonalTrainerToAssignActivityModel;
import com.soldatro.core.domain.model.profiling.health.HealthAndAnthropometryStatusActivityModel;
import com.soldatro.core.domain.model.training.InterviewToAnswerForTestWorkoutReceivingActivityModel;
import com.soldatro.core.domain.model.training.TestWorkoutToPerformActivityModel;
import com.soldatro.core.domain.model.training.WorkoutToPerformActivityModel;
import com.soldatro.core.domain.model.training.WorkoutToPrepareActivityModel;

import java.util.Date;

/**
 * The "type" property picks the subclass by its registered name, and a payload without that
 * property is read as a plain ToPerformActivityModel through defaultImpl.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = ToPerformActivityModel.class)
@JsonSubTypes(value = {
		@JsonSubTypes.Type(name = "WorkoutToPerformActivityModel", value = WorkoutToPerformActivityModel.class),
		@JsonSubTypes.Type(name = "PersonalGoalsToDefineActivityModel", value = PersonalGoalsToDefineActivityModel.class),
		@JsonSubTypes.Type(name = "PersonalStrivingToDefineActivityModel", value = PersonalStrivingToDefineActivityModel.class),
		@JsonSubTypes.Type(name = "HealthAndAnthropometryStatusActivityModel", value = HealthAndAnthropometryStatusActivityModel.class),
		@JsonSubTypes.Type(name = "PersonalTrainerToAssignActivityModel", value = PersonalTrainerToAssignActivityModel.class),
		@JsonSubTypes.Type(name = "InterviewToAnswerForTestWorkoutReceivingActivityModel", value = InterviewToAnswerForTestWorkoutReceivingActivityModel.class),
		@JsonSubTypes.Type(name = "TestWorkoutToPerformActivityModel", value = TestWorkoutToPerformActivityModel.class),
		@JsonSubTypes.Type(name = "WorkoutToPrepareActivityModel", value = WorkoutToPrepareActivityModel.class),
		@JsonSubTypes.Type(name = "OfferToPurchaseActivityModel", value = OfferToPurchaseActivityModel.class),
		@JsonSubTypes.Type(name = "AnswerToIssueModelActivityModel", value = AnswerToIssueModelActivityModel.class),
})
@JsonTypeName("ToPerformActivityModel")
public class ToPerformActivityModel extends GenericActivityModel {

	// Typed as Object, so any value can be stored here; merge replaces it as a whole rather than
	// combining its contents.
	private Object subject;
	private String subjectReferentialId;
	private Date planedAt;
	// The unit is minutes. A null value means the duration is unset, and merge skips it.
	private Long planedDurationInMin;
	private static final long serialVersionUID = 1L;

	public Date getPlanedAt() {
		return this.planedAt;
	}

	public Long getPlanedDurationInMin() {
		return this.planedDurationInMin;
	}

	public Object getSubject() {
		return this.subject;
	}

	public String getSubjectReferentialId() {
		return this.subjectReferentialId;
	}

	@JsonIgnore
	@Override
	public void merge(final GenericActivityModel toMerge) {
		// The base fields are merged first, so the superclass decides how its own state combines
		// before this class overlays its four fields.
		super.merge(toMerge);

		// isAssignableFrom accepts this class and every subclass, so subtypes can be merged into
		// one another; any other GenericActivityModel contributes only its base fields.
		if ((toMerge != null) && ToPerformActivityModel.class.isAssignableFrom(toMerge.getClass())) {
			final ToPerformActivityModel typedToMerge = (ToPerformActivityModel) toMerge;
			// Each field is copied only when non-null, so a null never clears a value. For
			// example, if this has planedAt set and toMerge has planedAt null and a duration of
			// 45, planedAt stays and the duration becomes 45.
			if (typedToMerge.getPlanedDurationInMin() != null) {
				this.setPlanedDurationInMin(typedToMerge.getPlanedDurationInMin());
			}
			if (typedToMerge.getPlanedAt() != null) {
				this.setPlanedAt(typedToMerge.getPlanedAt());
			}
			if (typedToMerge.getSubject() != null) {
				// Only the reference is assigned, so both models point to the same subject object
				// afterwards.
				this.setSubject(typedToMerge.getSubject());
			}
			if (typedToMerge.getSubjectReferentialId() != null) {
				this.setSubjectReferentialId(typedToMerge.getSubjectReferentialId());
			}
		}
	}

	public void setPlanedAt(final Date planedAt) {
		this.planedAt = planedAt;
	}

	public void setPlanedDurationInMin(final Long planedDurationInMin) {
		this.planedDurationInMin = planedDurationInMin;
	}

	public void setSubject(final Object subject) {
		this.subject = subject;
	}

	public void setSubjectReferentialId(final String subjectReferentialId) {
		this.subjectReferentialId = subjectReferentialId;
	}

}
