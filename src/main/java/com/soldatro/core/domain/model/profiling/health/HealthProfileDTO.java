package com.soldatro.core.domain.model.profiling.health;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.monitoring.measure.HeartRateTargetZoneDTO;

import java.io.Serializable;

/**
 * Health profile DTO.<br>
 * Is a profile for planning activities with health profile aim.<br>
 *
 */
@JsonTypeName("HealthProfileDTO")
public class HealthProfileDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Is a range of average of potential value expected for this health profile */
	private HeartRateTargetZoneDTO averageTargetedZone;

	/** Is the global of average of potential heart rate BPM value expected for this health profile */
	private Long globalAverageHeartRateValueMaintained;

	public HeartRateTargetZoneDTO getAverageTargetedZone() {
		return averageTargetedZone;
	}

	public Long getGlobalAverageHeartRateValueMaintained() {
		return globalAverageHeartRateValueMaintained;
	}

	public void setAverageTargetedZone(HeartRateTargetZoneDTO averageTargetedZone) {
		this.averageTargetedZone = averageTargetedZone;
	}

	public void setGlobalAverageHeartRateValueMaintained(Long globalAverageHeartRateValueMaintained) {
		this.globalAverageHeartRateValueMaintained = globalAverageHeartRateValueMaintained;
	}

}
