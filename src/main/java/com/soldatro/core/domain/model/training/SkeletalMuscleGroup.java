/*
 * Root of the skeletal muscle group hierarchy for JSON. The "type" property holds a subtype name,
 * and each name listed in JsonSubTypes maps to its class. When the property is absent, this class
 * is used. A new subclass must be listed here to be read back by name.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonSubTypes.Type;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Skeletal muscle groups.
 */
@JsonTypeName("SkeletalMuscleGroup")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = SkeletalMuscleGroup.class)
@JsonSubTypes({ @Type(value = MajorMuscleGroup.class, name = "MajorMuscleGroup"),
		@Type(value = SmallMuscleGroup.class, name = "SmallMuscleGroup"),
		@Type(value = Abdominal.class, name = "Abdominal"), @Type(value = Arm.class, name = "Arm"),
		@Type(value = Shoulders.class, name = "Shoulders"), @Type(value = Neck.class, name = "Neck"),
		@Type(value = Back.class, name = "Back"), @Type(value = Legs.class, name = "Legs"),
		@Type(value = Pectoral.class, name = "Pectoral"), @Type(value = Buttocks.class, name = "Buttocks") })
public class SkeletalMuscleGroup extends MuscleGroup {

	private static final long serialVersionUID = 1L;

}
