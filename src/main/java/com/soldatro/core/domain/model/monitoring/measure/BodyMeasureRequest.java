/*
 * Pairs a practicer's body measure with the presentation to submit alongside it, as one
 * serializable payload whose JSON type name is BodyMeasureRequest. Both references are plain
 * fields with no checks, so either may be null.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.Presentation;

import java.io.Serializable;

@JsonTypeName(value = "BodyMeasureRequest")
public class BodyMeasureRequest implements Serializable {

	/**
	 * Default serial ID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The related measure.
	 */
	private BodyMeasure practicerMeasure;
	/**
	 * The request presentation to submit.
	 */
	private Presentation requestToSubmit;

	public BodyMeasure getPracticerMeasure() {
		return practicerMeasure;
	}
	public Presentation getRequestToSubmit() {
		return requestToSubmit;
	}

	public void setPracticerMeasure(BodyMeasure value) {
		this.practicerMeasure = value;
	}
	public void setRequestToSubmit(Presentation value) {
		this.requestToSubmit = value;
	}
}
