package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

/**
 * Velocity expressed in a given unit (watt, slope percentage...)
 */
@JsonTypeName(value = "VelocityDTO")
public class VelocityDTO implements Serializable {
	/**
	 * Serialization version; change it only when breaking compatibility with stored data.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Power value, expressed in the unit of this velocity
	 */
	private Double powerValue;
	
	/**
	 * Optional power max limitation not to overflow
	 */
	private Double powerMaxLimitation;
	
	/**
	 * Unit of the instant powerValue
	 */
	private Unit unit = Unit.WATT;
	
	/**
	 * The unit applies to both powerValue and powerMaxLimitation; none is converted here.
	 */
	public enum Unit{
		WATT,
		PERCENT_SLOPE,
		KILOWATT,
		HORSEPOWER,
		CALORIE
	}
	
	/**
	 * Unit defaults to WATT; the power value stays null until set.
	 */
	public VelocityDTO() {
		super();
	}

	/**
	 * @param powerValue
	 */
	public VelocityDTO(Double powerValue) {
		super();
		this.powerValue = powerValue;
	}

	/**
	 * @return the powerMaxLimitation
	 */
	public Double getPowerMaxLimitation() {
		return powerMaxLimitation;
	}

	/**
	 * @return the powerValue
	 */
	public Double getPowerValue() {
		return powerValue;
	}

	/**
	 * @return the unit
	 */
	public Unit getUnit() {
		return unit;
	}
	
	public void setPowerMaxLimitation(Double powerMaxLimitation) {
		this.powerMaxLimitation = powerMaxLimitation;
	}
	
	public void setPowerValue(Double powerValue) {
		this.powerValue = powerValue;
	}
	/**
	 * @param unit the unit to set
	 */
	public void setUnit(Unit unit) {
		this.unit = unit;
	}
	
}
