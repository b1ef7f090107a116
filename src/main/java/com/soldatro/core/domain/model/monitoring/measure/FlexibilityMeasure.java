package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.monitoring.assessment.FlexibilityLevel;

/**
 * Class modelling a flexibility measure.
 * 
 */
@JsonTypeName("FlexibilityMeasure")
public class FlexibilityMeasure extends MeasureValue {

	private static final long serialVersionUID = 1L;
	private FlexibilityLevel level;

	/**
	 * @return the level
	 */
	public FlexibilityLevel getLevel() {
		return level;
	}

	@JsonIgnore
	@Override
	public void merge(MeasureValue value) {
		// Common fields are merged first. The level is then copied only when the other value is a
		// FlexibilityMeasure whose level is set, so a null level never clears the current one.
		super.merge(value);

		try {

			// A cast failure for another measure type is swallowed by the catch below.
			FlexibilityMeasure flexMeasure = (FlexibilityMeasure) value;

			if (flexMeasure != null && flexMeasure.getLevel() != null) {
				setLevel(flexMeasure.getLevel());
			}

		} catch (Exception ex) {
			// a value of another measure type is ignored
		}
	}

	/**
	 * @param level the level to set
	 */
	public void setLevel(FlexibilityLevel level) {
		this.level = level;
	}
}
