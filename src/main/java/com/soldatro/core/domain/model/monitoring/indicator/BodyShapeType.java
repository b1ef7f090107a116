package com.soldatro.core.domain.model.monitoring.indicator;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.monitoring.MeasurementIndicatorOfEffectivenessOfSolutionOfProblem;

@JsonTypeName(value = "BodyShapeType")
public class BodyShapeType extends
		MeasurementIndicatorOfEffectivenessOfSolutionOfProblem {

	/**
	 * Default serial ID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Practicer body shape type.
	 */
	private BodyShape shape;

	public BodyShape getShape() {
		return shape;
	}

	/**
	 * Check if the object attributes is valid.
	 * 
	 * @return true in valid case or false otherwise.
	 */
	@Override
	@JsonIgnore
	public boolean isValid() {
		boolean valid = super.isValid();

		// The shape is the only data this indicator carries, so a missing shape always fails
		// validation whatever the parent reports.
		if (this.getShape() == null)
			return false;

		return valid;
	}

	public void setShape(BodyShape value) {
		this.shape = value;
	}

	/**
	 * The body shape type.
	 */
	public enum BodyShape {
		A, H, V, X, O, I
	}
}
