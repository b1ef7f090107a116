package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Velocity measure value with its unit.
 */
@JsonTypeName("Velocity")
public class Velocity extends MeasureValue {

	private static final long serialVersionUID = 1L;
	
	private MeasureUnit unit;
	
	private Double value;

	/**
	 * @return the unit
	 */
	@Override
	public MeasureUnit getUnit() {
		return unit;
	}
	
	/**
	 * @return the value
	 */
	public Double getValue() {
		return value;
	}
	
	/**
	 * The shared measure fields are merged first. Value and unit are then taken over only when the
	 * argument is a Velocity and the field is non-null.
	 */
	@Override
	@JsonIgnore
	public void merge(MeasureValue velocityMeasureToMerge) {
		super.merge(velocityMeasureToMerge);
		
		Velocity velocity2Merge = null;
		
		// A failed cast leaves velocity2Merge null, so only the shared measure fields are merged.
		try {
			velocity2Merge = (Velocity) velocityMeasureToMerge;			
		}
		catch (Exception e) {
			// Not a Velocity : nothing more to merge
		}
		
		if (velocity2Merge != null) {
			if (velocity2Merge.getValue() != null)
				this.setValue(velocity2Merge.getValue());
			if (velocity2Merge.getUnit() != null)
				this.setUnit(velocity2Merge.getUnit());
		}
	}
	
	/**
	 * @param unit the unit to set
	 */
	public void setUnit(MeasureUnit unit) {
		this.unit = unit;
	}
	
	/**
	 * @param value the value to set
	 */
	public void setValue(Double value) {
		this.value = value;
	}
	
}
