package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * The JSON type name is the parent's name, not this class's, so the serialized type property
 * cannot tell the two apart.
 */
@JsonTypeName(value = "PoorFitness")
public class BreathlessnessMeasure extends PoorFitness {

    /**
     * Default serial ID.
     */
    private static final long serialVersionUID = 1L;
}
