/*
 * Abstract weight level that Jackson reads and writes through a "type" property naming one of
 * seven subclasses, and a missing type deserializes as NormalWeightLevel. Each subclass supplies a
 * body mass index range through the two abstract getters, which are left out of JSON. Only the
 * integer value is serialized.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

/**
 * Each name listed here must match the text found in the type property for Jackson to pick that
 * subclass.
 */
@JsonSubTypes({
	@JsonSubTypes.Type(name="NormalWeightLevel", value=NormalWeightLevel.class),
	@JsonSubTypes.Type(name="ObesityWeightLevel", value=ObesityWeightLevel.class),
	@JsonSubTypes.Type(name="OverWeightLevel", value=OverWeightLevel.class),
	@JsonSubTypes.Type(name="SeverelyUnderWeightLevel", value=SeverelyUnderWeightLevel.class),
	@JsonSubTypes.Type(name="SevereObesityWeightLevel", value=SevereObesityWeightLevel.class),
	@JsonSubTypes.Type(name="SevereObesityClass3WeightLevel", value=SevereObesityClass3WeightLevel.class),
	@JsonSubTypes.Type(name="ThinnessWeightLevel", value=ThinnessWeightLevel.class)
})
@JsonTypeInfo(include=JsonTypeInfo.As.PROPERTY, defaultImpl=NormalWeightLevel.class, use=JsonTypeInfo.Id.NAME, property="type")
@JsonTypeName("WeightLevel")
public abstract class WeightLevel implements Serializable {
	
	private static final long serialVersionUID = 1L;
	// Stays -1 until setValue is called.
	private int value = -1;

	@JsonIgnore
	public abstract double getBodyMassIndexHighValue();
	
	@JsonIgnore
	public abstract double getBodyMassIndexLowValue();
	
	public int getValue() {
		return value;
	}
	
	public void setValue(int value) {
		this.value = value;
	}

}
