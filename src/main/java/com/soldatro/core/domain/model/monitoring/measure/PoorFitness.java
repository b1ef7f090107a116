/*
 * Physical-feeling measure whose constructor fixes its level to a generic level that allows only
 * the value 0 and holds 0. Its JSON form names the concrete class in a "type" property, and five
 * named subtypes are registered here.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * When the "type" property is missing, deserialization falls back to PoorFitness itself.
 */
@JsonTypeInfo(defaultImpl = PoorFitness.class, include = JsonTypeInfo.As.PROPERTY, property = "type", use = JsonTypeInfo.Id.NAME)
@JsonSubTypes({
		@JsonSubTypes.Type(name = "BreathlessnessMeasure", value = BreathlessnessMeasure.class),
		@JsonSubTypes.Type(name = "DizzinessSensationMeasure", value = DizzinessSensationMeasure.class),
		@JsonSubTypes.Type(name = "NauseaMeasure", value = NauseaMeasure.class),
		@JsonSubTypes.Type(name = "PalenessMeasure", value = PalenessMeasure.class),
		@JsonSubTypes.Type(name = "TiredMeasure", value = TiredMeasure.class) })
@JsonTypeName(value = "PoorFitness")
public class PoorFitness extends PhysicalFeeling {
	
	private static final long serialVersionUID = 1L;

	public PoorFitness(){
		GenericLevel level = new GenericLevel();
		// The allowed set is {0} and the value 0 lies inside it.
		level.setLevelAuthorizedValues(new Integer[] { 0 });
		level.setValue(Integer.valueOf(0));
		setLevel(level);
	}

}
