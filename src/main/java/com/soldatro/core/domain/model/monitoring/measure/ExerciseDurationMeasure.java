/*
 * Holds an exercise duration in seconds, always reports its unit as SECOND, and can take in a
 * newer measure through merge.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * This entity represents the user exercise duration.
 */
@JsonTypeName("ExerciseDurationMeasure")
public class ExerciseDurationMeasure extends MeasureValue {

	private static final long serialVersionUID = 1L;

	/**
	 * The duration measure of the exercise, in seconds.
	 */
	private Long durationInSeconds;

	public Long getDurationInSeconds() {
		return durationInSeconds;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.soldatro.core.domain.model.monitoring.measure.MeasureValue#
	 * getUnit()
	 */
	@Override
	public MeasureUnit getUnit() {
		return MeasureUnit.SECOND;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.soldatro.core.domain.model.monitoring.measure.MeasureValue#merge(com.
	 * soldatro.core.domain.model.monitoring.measure.MeasureValue)
	 */
	@Override
	@JsonIgnore
	public void merge(MeasureValue newMeasure) {
		// The base merge runs first; the duration is then overwritten only when the new measure
		// carries a non-null value, so merging one without a duration keeps the current value.
		super.merge(newMeasure);
		try {
			// A new measure of another MeasureValue type makes this cast throw, and the empty
			// catch leaves only the base merge applied.
			ExerciseDurationMeasure newMs = (ExerciseDurationMeasure) newMeasure;
			if (newMs != null && newMs.getDurationInSeconds() != null)
				setDurationInSeconds(newMs.getDurationInSeconds());
		} catch (Exception e) {
		}
	}

	public void setDurationInSeconds(Long _duration) {
		durationInSeconds = _duration;
	}

}
