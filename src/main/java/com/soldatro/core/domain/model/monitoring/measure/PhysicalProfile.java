/*
 * Stores a person's body measurements: weight, size, hip measure and body-fat percentage. Weight,
 * size and hip each pair a value with a unit label. Body mass index is not stored as a value to
 * serialize; getBodyMassIndexValue derives it lazily from size and weight and caches it.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.profiling.Profile;

@JsonTypeName("PhysicalProfile")
public class PhysicalProfile extends Profile {

	private static final long serialVersionUID = 1L;

	private Double bodyFatPercentageValue;

	/**
	 * Cache filled by getBodyMassIndexValue and hidden from JSON.
	 */
	@JsonIgnore
	private Double bodyMassIndexValue;

	private String hipMeasureUnitLabel;

	private Double hipMeasureValue;

	private String sizeUnitLabel;

	private Double sizeValue;

	private String weightUnitLabel;

	private Double weightValue;

	public Double getBodyFatPercentageValue() {
		return bodyFatPercentageValue;
	}

	@JsonIgnore
	public Double getBodyMassIndexValue() {

		// The index is computed only when no positive value is cached and both size and weight are
		// positive. Otherwise the cached value, or null, is returned. A positive cached value is
		// kept even if size or weight later change.
		if ((null == bodyMassIndexValue || !(bodyMassIndexValue > 0))
				&& (sizeValue != null && sizeValue > 0)
				&& (weightValue != null && weightValue > 0)){
			// Size is in cm, so it is turned into metres. For example, 180 cm gives m = 1.8, and
			// 81 kg / (1.8 * 1.8) = 81 / 3.24 = 25.0.
			double m = sizeValue / 100;
			bodyMassIndexValue = weightValue / (m * m);
		}
		return bodyMassIndexValue;
	}

	public String getHipMeasureUnitLabel() {
		return hipMeasureUnitLabel;
	}

	/**
	 * The hip measure in cm
	 */
	public Double getHipMeasureValue() {
		return hipMeasureValue;
	}

	public String getSizeUnitLabel() {
		return sizeUnitLabel;
	}

	/**
	 * The size converted in cm
	 **/
	public Double getSizeValue() {
		return sizeValue;
	}

	public String getWeightUnitLabel() {
		return weightUnitLabel;
	}

	/**
	 * The weight converted in Kilogram
	 **/
	public Double getWeightValue() {
		return weightValue;
	}

	public void setBodyFatPercentageValue(Double bodyFatPercentageValue) {
		this.bodyFatPercentageValue = bodyFatPercentageValue;
	}

	public void setHipMeasureUnitLabel(String hipMeasureUnitLabel) {
		this.hipMeasureUnitLabel = hipMeasureUnitLabel;
	}

	public void setHipMeasureValue(Double hipMeasureValue) {
		this.hipMeasureValue = hipMeasureValue;
	}

	public void setSizeUnitLabel(String sizeUnitLabel) {
		this.sizeUnitLabel = sizeUnitLabel;
	}

	public void setSizeValue(Double sizeValue) {
		this.sizeValue = sizeValue;
	}

	public void setWeightUnitLabel(String weightUnitLabel) {
		this.weightUnitLabel = weightUnitLabel;
	}

	public void setWeightValue(Double weightValue) {
		this.weightValue = weightValue;
	}
}
