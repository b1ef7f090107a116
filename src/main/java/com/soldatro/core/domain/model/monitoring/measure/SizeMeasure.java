/*
 * Size measure with a decimal value and a unit. Merging replaces each of them only when the
 * imported one is non-null.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName(value = "SizeMeasure")
public class SizeMeasure extends MeasureValue {
	private static final long serialVersionUID = 1L;
	private MeasureUnit unit;
	private Double value;

	@Override
	public MeasureUnit getUnit() {
		return unit;
	}

	public Double getValue() {
		return value;
	}

	@Override
	@JsonIgnore
	public void merge(MeasureValue imported) {
		super.merge(imported);
		try {
			// An import of the wrong class fails the cast here, and the catch leaves both fields
			// as they were.
			SizeMeasure importedValue = (SizeMeasure) imported;
			if (importedValue == null)
				return;
			// For example, 1.75 m merged with a null value and unit cm keeps 1.75 and takes cm.
			if (importedValue.getValue() != null)
				this.setValue(importedValue.getValue());
			if (importedValue.getUnit() != null)
				this.setUnit(importedValue.getUnit());
		} catch (Exception exc) {
			// bad instance
		}
	}

	public void setUnit(MeasureUnit unit) {
		this.unit = unit;
	}

	public void setValue(Double value) {
		this.value = value;
	}
}
