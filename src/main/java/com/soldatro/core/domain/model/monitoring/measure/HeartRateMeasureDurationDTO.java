package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

/**
 * Represent the duration of the heart rate measure at a precise target zone.
 * 
 */
@JsonTypeName("HeartRateMeasureDurationDTO")
public class HeartRateMeasureDurationDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Time expressed in minutes. */
	private int bottomMinutes = 0;
	/** Time expressed in minutes. */
	private int topMinutes = 0;

	/**
	 * @return the bottomMinutes
	 */
	public int getBottomMinutes() {
		return bottomMinutes;
	}

	/**
	 * @return the topMinutes
	 */
	public int getTopMinutes() {
		return topMinutes;
	}

	/**
	 * @param bottomMinutes the bottomMinutes to set
	 */
	public void setBottomMinutes(int bottomMinutes) {
		this.bottomMinutes = bottomMinutes;
	}

	/**
	 * @param topMinutes the topMinutes to set
	 */
	public void setTopMinutes(int topMinutes) {
		this.topMinutes = topMinutes;
	}
}
