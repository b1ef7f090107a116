/*
 * Base type for role transfer objects, read and written by Jackson with a "type" property naming
 * CoachDTO or PracticerDTO, and read as a plain RoleDTO when that property is absent.
 */
package com.soldatro.core.domain.model.profiling;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

@JsonSubTypes(value = { @JsonSubTypes.Type(value = CoachDTO.class, name = "CoachDTO"),
		@JsonSubTypes.Type(value = PracticerDTO.class, name = "PracticerDTO") }) @JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = RoleDTO.class) @JsonTypeName(value = "RoleDTO")
public class RoleDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	// Does nothing at this level.
	@JsonIgnore
	public void merge(RoleDTO role) {}
}
