/*
 * Weight measure subtype that only adds its own JSON type name.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName(value = "LoadWeight")
public class LoadWeight extends WeightMeasure {

	private static final long serialVersionUID = 1L;
}
