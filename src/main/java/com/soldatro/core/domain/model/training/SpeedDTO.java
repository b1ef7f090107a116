package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

/**
 * Average data about speed of some movement done during a training.
 * 
 */
@JsonTypeName("SpeedDTO")
public class SpeedDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Unit tells how speedValue is read; the value is never converted between units.
	 */
	public enum Unit
	{
		KM_BY_HOUR, RPM, //RPM : Rotation By minutes
		SPM, //SPM : Stroke by minutes (rowing)
		MI_BY_HOUR 
	};
	
	private Double speedValue; //Measurement value.
	
	/**
	 * Defaults to KM_BY_HOUR when the constructor sets no unit.
	 */
	private Unit unit = Unit.KM_BY_HOUR; //KPH or other  
	
	public SpeedDTO(){
		
	}
	
	public SpeedDTO(Double speedValue){
		this.speedValue = speedValue;
	}
	
	public SpeedDTO(Double speedValue, Unit unit){
		this.speedValue = speedValue;
		this.unit = unit;
	}

	public Double getSpeedValue() {
		return speedValue;
	}

	public Unit getUnit() {
		return unit;
	}

	public void setSpeedValue(Double speedValue) {
		this.speedValue = speedValue;
	}

	/**
	 * Sets the unit despite the name; there is no setUnit method.
	 */
	public void setUnitKeyName(Unit unit) {
		this.unit = unit;
	}


}
