package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.LinkedList;
import java.util.List;

/**
 * Class modelling the heart rate scale effectively performed to keep track of
 * the measured levels about a serie of target zones.
 * 
 */
@JsonTypeName("HeartRateScaleDTO")
public class HeartRateScaleDTO {

	private List<HeartRateTargetZoneDTO> targetZones;

	public HeartRateScaleDTO() {
		initializeScaleZones();
	}

	private void initializeScaleZones() {
		// The same fixed ascending order as in HeartRateScale. The list is marked as ignored for
		// JSON, so these defaults are never overwritten from a payload.
		targetZones = new LinkedList<HeartRateTargetZoneDTO>();

		targetZones.add(new RestingCoreTargetZoneDTO());
		targetZones.add(new VeryLightCoreTargetZoneDTO());
		targetZones.add(new LightCoreTargetZoneDTO());
		targetZones.add(new MediumCoreTargetZoneDTO());
		targetZones.add(new HighlyCoreTargetZoneDTO());
		targetZones.add(new MaximumCoreTargetZoneDTO());
	}

	/**
	 * @return the targetZones
	 */
	@JsonIgnore
	public List<HeartRateTargetZoneDTO> getTargetZones() {
		return targetZones;
	}

	/**
	 * @param targetZones the targetZones to set
	 */
	@JsonIgnore
	public void setTargetZones(List<HeartRateTargetZoneDTO> targetZones) {
		this.targetZones = targetZones;
	}
}
