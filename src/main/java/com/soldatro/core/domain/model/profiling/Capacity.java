/*
 * Serializable value pairing a free-text label with a CapacityLevel, polymorphic in JSON through a
 * "type" property. PhysicalCapacity is its only registered subtype.
 */
package com.soldatro.core.domain.model.profiling;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

/**
 * Jackson reads the "type" property to pick the subclass. When that property is missing,
 * defaultImpl makes it build a plain Capacity instead.
 */
@JsonSubTypes({
    @JsonSubTypes.Type(value=PhysicalCapacity.class, name="PhysicalCapacity")})
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl=Capacity.class)
@JsonTypeName("Capacity")
public class Capacity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String label;

    private CapacityLevel level;

    public String getLabel() {
        return label;
    }

    public CapacityLevel getLevel() {
        return level;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLevel(CapacityLevel level) {
        this.level = level;
    }

}
