/*
 * Integer quantity measure with a unit. Merging overwrites the value and the unit separately, each
 * only when the import supplies it.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName(value = "SimpleQuantityMeasure")
public class SimpleQuantityMeasure extends MeasureValue {
	private static final long serialVersionUID = 1L;
	private MeasureUnit unit;
	private Integer value;

	@Override
	public MeasureUnit getUnit() {
		return unit;
	}

	public Integer getValue() {
		return value;
	}

	@Override
	@JsonIgnore
	public void merge(MeasureValue imported) {
		super.merge(imported);
		try {
			// If the import is not a SimpleQuantityMeasure, the cast throws and the catch skips
			// the field copy.
			SimpleQuantityMeasure importedValue = (SimpleQuantityMeasure) imported;
			if (importedValue == null)
				return;
			// For example, current 10 kg merged with an import of value 12 and unit null gives 12
			// kg.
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

	public void setValue(Integer value) {
		this.value = value;
	}
}
