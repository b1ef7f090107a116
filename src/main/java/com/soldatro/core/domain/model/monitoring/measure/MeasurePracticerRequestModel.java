/*
 * Describes one question put to a practicer: its label, type id, theme, the training step kinds it
 * is tied to, and the responses offered for it. proposedResponseFromLabel picks an offered
 * response by its label, and every other member is a plain accessor.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.monitoring.ReferentialMeasureRequestTypeID;
import com.soldatro.core.domain.model.training.TrainingSessionStepKind;

import java.io.Serializable;
import java.util.Collection;

@JsonTypeName(value = "MeasurePracticerRequestModel")
public class MeasurePracticerRequestModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private TrainingSessionStepKind afterStepRequestMustBeSubmit;
	private TrainingSessionStepKind beforeStepRequestMustBeSubmit;
	private Collection<MeasureResponseModel> purposedResponses;
	private String requestLabel;
	private ReferentialMeasureRequestTypeID requestTypeId;
	private MeasureTheme requestedTheme;
	/**
	 * Defaults to false, but the Boolean setter accepts null, in which case
	 * isAuthorizedMultipleAnswers returns null.
	 */
	private Boolean authorizedMultipleAnswers = false;

	public TrainingSessionStepKind getAfterStepRequestMustBeSubmit() {
		return this.afterStepRequestMustBeSubmit;
	}

	public TrainingSessionStepKind getBeforeStepRequestMustBeSubmit() {
		return this.beforeStepRequestMustBeSubmit;
	}

	public Collection<MeasureResponseModel> getPurposedResponses() {
		return this.purposedResponses;
	}

	public String getRequestLabel() {
		return this.requestLabel;
	}

	public ReferentialMeasureRequestTypeID getRequestTypeId() {
		return this.requestTypeId;
	}

	public MeasureTheme getRequestedTheme() {
		return this.requestedTheme;
	}

	public Boolean isAuthorizedMultipleAnswers() {
		return this.authorizedMultipleAnswers;
	}

	@JsonIgnore
	public MeasureResponseModel proposedResponseFromLabel(String responseLabel) {
		if (this.getPurposedResponses() != null) {
			for (MeasureResponseModel proposed : this.getPurposedResponses()) {
				// responseLabel must be non-null whenever an entry with a label is reached,
				// because it is trimmed for every comparison.
				if (proposed != null && proposed.getResponseLabel() != null && proposed.getResponseLabel().trim().equals(responseLabel.trim())) {
					return proposed;
				}
			}
		}
		return null;
	}

	public void setAfterStepRequestMustBeSubmit(
			TrainingSessionStepKind afterStepMustBeSubmit) {
		this.afterStepRequestMustBeSubmit = afterStepMustBeSubmit;
	}

	public void setAuthorizedMultipleAnswers(
			Boolean authorizedMultipleAnswers) {
		this.authorizedMultipleAnswers = authorizedMultipleAnswers;
	}

	public void setBeforeStepRequestMustBeSubmit(
			TrainingSessionStepKind beforeStepMustBeSubmit) {
		this.beforeStepRequestMustBeSubmit = beforeStepMustBeSubmit;
	}

	public void setPurposedResponses(
			Collection<MeasureResponseModel> purposedResponses) {
		this.purposedResponses = purposedResponses;
	}

	public void setRequestLabel(String requestLabel) {
		this.requestLabel = requestLabel;
	}

	public void setRequestTypeId(ReferentialMeasureRequestTypeID requestedType) {
		this.requestTypeId = requestedType;
	}

	public void setRequestedTheme(MeasureTheme requestedTheme) {
		this.requestedTheme = requestedTheme;
	}
}
