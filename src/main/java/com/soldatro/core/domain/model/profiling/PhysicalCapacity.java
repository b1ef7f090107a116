package com.soldatro.core.domain.model.profiling;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * The physical capacity of a person.
 */
@JsonTypeName("PhysicalCapacity")
public class PhysicalCapacity extends Capacity {

	private static final long serialVersionUID = 1L;

}
