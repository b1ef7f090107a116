/*
 * Heart-rate measure in beats per minute, where -1 marks a rate that has not been measured. That
 * marker decides completeness and whether merge copies the incoming rate. Instances order by their
 * rate.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Class modelling a heart rate measure.
 * 
 */
@JsonTypeName("HeartRate")
public class HeartRate extends MeasureValue implements Comparable<HeartRate> {

	private static final long serialVersionUID = 1L;
	/**
	 * A value of -1 means unset, and any negative value makes isComplete false.
	 */
	private int beatsPerMinuteCount = -1;

	@Override
	public int compareTo(HeartRate heartRate) {
		// A rate still at -1 sorts before every measured rate.
		return Integer.valueOf(this.beatsPerMinuteCount).compareTo(Integer.valueOf(heartRate.getBeatsPerMinuteCount()));
	}

	/**
	 * @return the beatsPerMinuteCount
	 */
	public int getBeatsPerMinuteCount() {
		return beatsPerMinuteCount;
	}

	@Override
	public MeasureUnit getUnit() {
		return MeasureUnit.BEATS_PER_MINUTE;
	}

	@Override
	@JsonIgnore
	public boolean isComplete() {

		boolean isComplete = super.isComplete();

		if (beatsPerMinuteCount < 0) {
			isComplete = false;
		}

		return isComplete;
	}

	@JsonIgnore
	@Override
	public void merge(MeasureValue value) {
		super.merge(value);

		try {

			// A value of another MeasureValue subtype throws ClassCastException here, which the
			// catch swallows. A null value passes the cast.
			HeartRate hr = (HeartRate) value;

			// An incoming -1 is ignored, so an unset rate never overwrites one already known.
			if (hr != null && hr.getBeatsPerMinuteCount() != -1) {
				setBeatsPerMinuteCount(hr.getBeatsPerMinuteCount());
			}

		} catch (Exception ex) {
			// a value of another measure type is ignored
		}
	}

	/**
	 * @param beatsPerMinuteCount the beatsPerMinuteCount to set
	 */
	public void setBeatsPerMinuteCount(int beatsPerMinuteCount) {
		this.beatsPerMinuteCount = beatsPerMinuteCount;
	}
}
