/*
 * Holds a load weight as a numeric value plus a unit of measure; both start out null.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

@JsonTypeName("LoadWeightDTO")
public class LoadWeightDTO implements Serializable {
	
	public enum Unit { KG, LB, OZ, MG };
	
	private static final long serialVersionUID = 1L;
	/**
	 * Boxed Double, so an absent weight is null rather than zero.
	 */
	private Double weightValue;
	private Unit unit;
	
	public LoadWeightDTO() {
		super();
	}
	
	/**
	 * Sets only the value; the unit stays null until setUnit is called.
	 */
	public LoadWeightDTO(Double weightValue) {
		super();
		this.weightValue = weightValue;
	}
	public Unit getUnit() {
		return unit;
	}
	public Double getWeightValue() {
		return weightValue;
	}
	public void setUnit(Unit unit) {
		this.unit = unit;
	}
	public void setWeightValue(Double weightValue) {
		this.weightValue = weightValue;
	}

}
