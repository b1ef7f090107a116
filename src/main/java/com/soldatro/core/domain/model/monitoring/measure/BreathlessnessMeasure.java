package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * The JSON type name is this class's own name, so the serialized type property
 * tells it apart from the parent.
 */
@JsonTypeName(value = "BreathlessnessMeasure")
public class BreathlessnessMeasure extends PoorFitness {

    /**
     * Default serial ID.
     */
    private static final long serialVersionUID = 1L;
}
