/*
 * Measure holding a power value and its unit. Merging copies only the imported power, and only
 * when it is set; the unit is never taken from the import.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * A missing "type" property deserializes as PowerMeasure, and "ExerciseMaxPowerMeasure" selects
 * that subtype.
 */
@JsonTypeInfo(defaultImpl = PowerMeasure.class, include = JsonTypeInfo.As.PROPERTY, property = "type", use = JsonTypeInfo.Id.NAME)
@JsonSubTypes({ @JsonSubTypes.Type(name = "ExerciseMaxPowerMeasure", value = ExerciseMaxPowerMeasure.class) })
@JsonTypeName(value = "PowerMeasure")
public class PowerMeasure extends MeasureValue {

	private static final long serialVersionUID = 1L;
	private Double powerValue;
	private MeasureUnit unit;

	public Double getPowerValue() {
		return powerValue;
	}

	@Override
	public MeasureUnit getUnit() {
		return unit;
	}

	@Override
	@JsonIgnore
	public void merge(MeasureValue imported) {
		super.merge(imported);
		// If the import is another MeasureValue class, the cast throws and the catch swallows it,
		// so only the superclass merge takes effect.
		try {
			PowerMeasure importedValue = (PowerMeasure) imported;
			// A null import passes the cast without error and is stopped here.
			if (importedValue == null)
				return;
			// A null imported power keeps the current value, so a partial import cannot erase it.
			if (importedValue.getPowerValue() != null)
				this.setPowerValue(importedValue.getPowerValue());
		} catch (Exception exc) {
			// bad instance
		}
	}

	public void setPowerValue(Double powerValue) {
		this.powerValue = powerValue;
	}

	public void setUnit(MeasureUnit unit) {
		this.unit = unit;
	}
}
