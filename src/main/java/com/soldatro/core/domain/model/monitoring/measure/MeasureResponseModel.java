/*
 * Template for one response offered to a practicer: its label, unit, the kind of value to collect
 * and two flags. enhance updates the template from a practicer's actual MeasureResponse, and
 * setValueKindToGet keeps the unit in line with the value's own unit.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

@JsonTypeName(value = "MeasureResponseModel")
public class MeasureResponseModel implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String 			responseLabel;
	private MeasureUnit 	unit;
	private MeasureValue 	valueKindToGet;
	/**
	 * Both flags default to false; enhance never changes supportedDifficultyResponse.
	 */
	private Boolean 		supportedDifficultyResponse = false;
	private Boolean 		previousBeneficiaryChoice = false;

	@JsonIgnore
	public void enhance(MeasureResponse response) {
		if (response != null) {
			if (response.getPracticerResponseLabel() != null && !response.getPracticerResponseLabel().equals("")) {
				this.setResponseLabel(response.getPracticerResponseLabel());
			}
			if (response.getUnit() != null) {
				this.setUnit(response.getUnit());
			}
			if (response.getValue() != null) {
				this.setValueKindToGet(response.getValue());
				this.setPreviousBeneficiaryChoice(true);
			}
		}
	}
	
	public String getResponseLabel() {
		return this.responseLabel;
	}

	public MeasureUnit getUnit() {
		return this.unit;
	}

	public MeasureValue getValueKindToGet() {
		return this.valueKindToGet;
	}

	public Boolean isPreviousBeneficiaryChoice() {
		return this.previousBeneficiaryChoice;
	}

	public Boolean isSupportedDifficultyResponse() {
		return this.supportedDifficultyResponse;
	}

	public void setPreviousBeneficiaryChoice(Boolean previous) {
		this.previousBeneficiaryChoice = previous;
	}

	public void setResponseLabel(String label) {
		this.responseLabel = label;
	}

	public void setSupportedDifficultyResponse(Boolean isSupported) {
		this.supportedDifficultyResponse = isSupported;
	}

	public void setUnit(MeasureUnit unit) {
		this.unit = unit;
	}

	public void setValueKindToGet(MeasureValue valueClaim) {
		// Stores the value and, when the value has a unit, copies that unit into this model,
		// replacing whatever unit was set before.
		this.valueKindToGet = valueClaim;
		if (this.valueKindToGet != null && this.valueKindToGet.getUnit() != null) {
			this.setUnit(this.valueKindToGet.getUnit());
		}
	}
}
