/*
 * Serves as a stateless base type whose concrete subclass carries the practice level, chosen by
 * Jackson from the "type" property.
 */
package com.soldatro.core.domain.model.monitoring.assessment;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

/**
 * The User's sport practice level, basment for hierarchical branches
 *
 */
@JsonSubTypes({ 
	// When the "type" property is absent, Jackson builds a BeginnerLevel, per the defaultImpl
	// below.
	@JsonSubTypes.Type(name = "BeginnerLevel", value = BeginnerLevel.class),
	@JsonSubTypes.Type(name = "Confirmed", value = Confirmed.class),
	@JsonSubTypes.Type(name = "Expert", value = Expert.class),
	@JsonSubTypes.Type(name = "InsiderLevel", value = InsiderLevel.class)
	})
@JsonTypeName(value = "SportPracticeLevel")
@JsonTypeInfo(defaultImpl = BeginnerLevel.class, use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type")
public class SportPracticeLevel implements Serializable {

	private static final long serialVersionUID = 1L;

}
