/*
 * Base muscle-group type holding a label, with Jackson polymorphic typing that writes a "type"
 * property naming the concrete class.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonSubTypes.Type;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

/**
 * Groupe musculaire
 *
 */
@JsonTypeName("MuscleGroup")
@JsonTypeInfo(  
        use = JsonTypeInfo.Id.NAME,  
        include = JsonTypeInfo.As.PROPERTY,  
        property = "type",  
        defaultImpl = MuscleGroup.class)
@JsonSubTypes({  
    // On reading, the "type" value selects one of these four subclasses; if it is absent or cannot
    // be mapped to a registered type, Jackson falls back to MuscleGroup itself through
    // defaultImpl.
    @Type(name = "SkeletalMuscleGroup", value = SkeletalMuscleGroup.class),  
    @Type(name = "SmoothMuscleGroup", value = SmoothMuscleGroup.class),
    @Type(name = "CardiacMuscleGroup", value = CardiacMuscleGroup.class),
    @Type(name = "IntercostalMuscleGroup", value = IntercostalMuscleGroup.class)  
})
public class MuscleGroup implements Serializable {
	private static final long serialVersionUID = 1L;
	private String label;
	
	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	
}
