/*
 * Serializable bean holding one label, which stays null until setLabel is called. Jackson can use
 * the type id "Pathology" for this class.
 */
package com.soldatro.core.domain.model.profiling.health;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

/**
 * Describes a pathology a need is about.
 */
@JsonTypeName("Pathology")
public class Pathology implements Serializable {

	private static final long serialVersionUID = 1L;

	private String label;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
