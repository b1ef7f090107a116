package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

/**
 * Represent the intensity, the rate of effort required to occupy the wait
 * about the duration at a precise target zone.
 * 
 */
@JsonTypeName("HeartRateIntensityDTO")
public class HeartRateIntensityDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Bottom percentage is compared to maximum heart rate count. */
	private int bottomPercentage = 0;
	/** Top percentage is compared to maximum heart rate count. */
	private int topPercentage = 0;

	/**
	 * @return the bottomPercentage
	 */
	public int getBottomPercentage() {
		return bottomPercentage;
	}

	/**
	 * @return the topPercentage
	 */
	public int getTopPercentage() {
		return topPercentage;
	}

	/**
	 * @param bottomPercentage the bottomPercentage to set
	 */
	public void setBottomPercentage(int bottomPercentage) {
		this.bottomPercentage = bottomPercentage;
	}

	/**
	 * @param topPercentage the topPercentage to set
	 */
	public void setTopPercentage(int topPercentage) {
		this.topPercentage = topPercentage;
	}
}
