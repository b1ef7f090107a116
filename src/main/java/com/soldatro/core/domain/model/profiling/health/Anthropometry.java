package com.soldatro.core.domain.model.profiling.health;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

/**
 * Describes a body measure (anthropometric criterion) a need is about.
 */
@JsonTypeName("Anthropometry")
public class Anthropometry implements Serializable {

	private static final long serialVersionUID = 1L;

	private String label;

	public String getLabel() {
		return label;
	}

	/**
	 * The label is free text, with no null or empty check.
	 */
	public void setLabel(String label) {
		this.label = label;
	}
}
