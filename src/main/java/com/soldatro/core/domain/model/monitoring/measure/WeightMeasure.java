package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * The parent class for weight measure
 *
 */
@JsonSubTypes({@JsonSubTypes.Type(name="LoadWeight", value=LoadWeight.class)})
@JsonTypeInfo(include=JsonTypeInfo.As.PROPERTY, defaultImpl=WeightMeasure.class, use=JsonTypeInfo.Id.NAME, property="type")
@JsonTypeName("WeightMeasure")
public class WeightMeasure extends MeasureValue implements Comparable<WeightMeasure> {

	private static final long serialVersionUID = 1L;
	private Double weightValue;
	private MeasureUnit unit;
	
	// Orders by weightValue only; the unit is not compared, so 70 kg and 70 lb compare as equal.
	@Override
	/**
	 * Compare measure value with a given one according to the value of their measure.
	 * If this measure value value is less than, equal to, or greater than the given measure value value, 
	 * this method return a negative integer, zero, or a positive integer. 
	 * @throws ClassCastException - if the given measure value's type prevents it from 
	 * being compared by this measure value.
	 */
	public int compareTo(WeightMeasure weightMeasure) {
		
		// A null weight value on either side surfaces as ClassCastException rather than
		// NullPointerException.
		try{			
			return getWeightValue().compareTo(weightMeasure.getWeightValue());
		} catch(NullPointerException nullPointerException) {
			throw new ClassCastException("Weight value must be defined !");
		}
	}

	@Override
	public MeasureUnit getUnit() {
		return unit;
	}

	public Double getWeightValue() {
		return weightValue;
	}
	
	
	// Copies only non-null weight value and unit, after the parent merge; a value that is not a
	// WeightMeasure is ignored without error.
	@Override
	@JsonIgnore
	public void merge(MeasureValue measureValue) {
		super.merge(measureValue);
		// Any exception here, including a failed cast, is swallowed, so the parent merge still
		// takes effect.
		try{
			WeightMeasure weightMeasureValue = (WeightMeasure)measureValue;
			if(weightMeasureValue != null){
				if(weightMeasureValue.getWeightValue() != null)
					this.setWeightValue(weightMeasureValue.getWeightValue());
				if(weightMeasureValue.getUnit() != null)
					this.setUnit(weightMeasureValue.getUnit());
			}
		}
		catch(Exception exception){
			
		}
		
	}
	
	public void setUnit(MeasureUnit unit) {
		this.unit = unit;
	}

	public void setWeightValue(Double weightValue) {
		this.weightValue = weightValue;
	}

}
