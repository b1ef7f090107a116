/*
 * Speed measure with a decimal value and a unit. Merging copies each from the import only when
 * that field is non-null.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName(value = "Speed")
public class Speed extends MeasureValue {

	private static final long serialVersionUID = 1L;

	private Double speedValue;
	private MeasureUnit unit;

	public Double getSpeedValue() {
		return speedValue;
	}

	@Override
	public MeasureUnit getUnit() {
		return unit;
	}

	@Override
	@JsonIgnore
	public void merge(MeasureValue imported) {
		super.merge(imported);
		try {
			// A non-Speed import throws on the cast, and the catch keeps the current fields.
			Speed importedValue = (Speed) imported;
			if (importedValue == null)
				return;
			// For example, 10.0 km/h merged with a null speed and unit m/s gives 10.0 m/s, with no
			// conversion of the number.
			if (importedValue.getSpeedValue() != null)
				this.setSpeedValue(importedValue.getSpeedValue());
			if (importedValue.getUnit() != null)
				this.setUnit(importedValue.getUnit());
		} catch (Exception exc) {
			// bad instance
		}
	}

	public void setSpeedValue(Double speedValue) {
		this.speedValue = speedValue;
	}

	public void setUnit(MeasureUnit unit) {
		this.unit = unit;
	}
}
