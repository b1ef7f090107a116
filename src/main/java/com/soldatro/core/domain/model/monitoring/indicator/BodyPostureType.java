package com.soldatro.core.domain.model.monitoring.indicator;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.monitoring.MeasurementIndicatorOfEffectivenessOfSolutionOfProblem;

/**
 * root level: kyphosis (forward flexion) excessive kyphosis (hunchback)
 * basin level: back (backward) front (forward)
 *
 */
@JsonTypeName(value = "BodyPostureType")
public class BodyPostureType extends
		MeasurementIndicatorOfEffectivenessOfSolutionOfProblem {

	/**
	 * Default serial ID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The "lumbar lordosis" (curvature at the lower back).
	 */
	private CurvatureLevel curvatureInTheLumbar;
	/**
	 * The "dorsal kyphosis" (curvature in the upper back).
	 */
	private CurvatureLevel curvatureInTheUpperBack;
	/**
	 * The position of hip-bones.
	 */
	private BasinPositionLevel positionOfBasin;

	public CurvatureLevel getCurvatureInTheLumbar() {
		return curvatureInTheLumbar;
	}
	public CurvatureLevel getCurvatureInTheUpperBack() {
		return curvatureInTheUpperBack;
	}
	public BasinPositionLevel getPositionOfBasin() {
		return positionOfBasin;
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

		// Any single measurement among the three is enough; the indicator is only rejected here
		// when all three are absent.
		if (this.getCurvatureInTheLumbar() == null
				&& this.getCurvatureInTheUpperBack() == null
				&& this.getPositionOfBasin() == null)
			return false;

		return valid;
	}

	public void setCurvatureInTheLumbar(CurvatureLevel value) {
		this.curvatureInTheLumbar = value;
	}
	public void setCurvatureInTheUpperBack(CurvatureLevel value) {
		this.curvatureInTheUpperBack = value;
	}
	public void setPositionOfBasin(BasinPositionLevel value) {
		this.positionOfBasin = value;
	}

	/**
	 * The measured hip-bone position.
	 */
	public enum BasinPositionLevel {
		RotatingBackwards, Forward
	}

	/**
	 * The measured back curvature degree.
	 */
	public enum CurvatureLevel {
		Inexistent, Low, Strong, Excessive
	}
}
