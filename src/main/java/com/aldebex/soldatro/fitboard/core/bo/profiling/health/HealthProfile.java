/*
 * Holds a heart-rate profile made of a target zone and a global average rate, both nullable. The
 * no-argument constructor leaves both fields null. The DTO constructor copies the average as it is
 * and converts the zone through HeartRateTargetZoneDTO.getInstance.
 */
package com.aldebex.soldatro.fitboard.core.bo.profiling.health;

import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.HeartRateTargetZoneDTO;
import com.soldatro.core.domain.model.profiling.health.HealthProfileDTO;

import java.io.Serializable;

public class HealthProfile implements Serializable
{
	private static final long serialVersionUID = 1L;

	private HeartRateTargetZoneDTO averageTargetedZone;
	// global average heart beat rate value maintained
	private Long globalAverageHeartRateValueMaintened;

	public HealthProfile()
	{
		super();
	}

	/**
	 * @param someHealthProfile
	 */
	public HealthProfile(final HealthProfileDTO someHealthProfile)
	{
		// The source must not be null, because a null profile fails here with a
		// NullPointerException.
		setGlobalAverageHeartRateValueMaintened(someHealthProfile.getGlobalAverageHeartRateValueMaintained());
		// A missing source zone leaves averageTargetedZone null instead of calling getInstance
		// with null.
		if (someHealthProfile.getAverageTargetedZone() != null)
		{
			setAverageTargetedZone(HeartRateTargetZoneDTO.getInstance(someHealthProfile.getAverageTargetedZone()));
		}
	}

	/**
	 * @return the averageTargetedZone
	 */
	public HeartRateTargetZoneDTO getAverageTargetedZone()
	{
		return averageTargetedZone;
	}

	/**
	 * @return the globalAverageHeartRateValueMaintened
	 */
	public Long getGlobalAverageHeartRateValueMaintened()
	{
		return globalAverageHeartRateValueMaintened;
	}

	/**
	 * @param someTargetZone
	 *            the averageTargetedZone to set
	 */
	public void setAverageTargetedZone(final HeartRateTargetZoneDTO someTargetZone)
	{
		averageTargetedZone = someTargetZone;
	}

	/**
	 * @param globalAverageHeartRateValueMaintened
	 *            the globalAverageHeartRateValueMaintened to set
	 */
	public void setGlobalAverageHeartRateValueMaintened(final Long globalAverageHeartRateValueMaintened)
	{
		this.globalAverageHeartRateValueMaintened = globalAverageHeartRateValueMaintened;
	}

}
