package com.soldatro.core.domain.model.goals;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Represents a corporal domain objective for which Train will perform the appropriate treatment related to their health objectives 
 * and desires, with the aim of achieving actions that really make your life more comfortable from the point of view of 
 * psychological and physical well-being.
 * 
 * Your goal is to improve your health state and your domain objects referenced into this purpose.
 *
 */
@JsonTypeName("HealthGoal")
public class HealthGoal extends HumanGoal {
    /**
     * Its type name is "HealthGoal", the name the parent registers for it, so it
     * serializes under that name and reads back as a HealthGoal.
     */
    private static final long serialVersionUID = 1L;
}
