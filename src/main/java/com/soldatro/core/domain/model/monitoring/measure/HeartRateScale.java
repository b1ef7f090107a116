/*
 * Heart-rate scale holding six target zones in a fixed order, from resting to maximum, built by
 * the constructor. getZone turns each zone's percentage bounds into beats per minute for a given
 * maximum rate and returns the first zone that contains the rate.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Class modelling the heart rate scale effectively performed to keep track of
 * the measured levels about a serie of target zones.
 * 
 */
@JsonTypeName("HeartRateScale")
public class HeartRateScale implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<HeartRateTargetZone> targetZones;

	public HeartRateScale() {
		initializeScaleZones();
	}

	@JsonIgnore
	private void initializeScaleZones() {
		// The order matters because getZone stops at the first match.
		targetZones = new LinkedList<HeartRateTargetZone>();

		targetZones.add(new RestingCoreTargetZone());
		targetZones.add(new VeryLightCoreTargetZone());
		targetZones.add(new LightCoreTargetZone());
		targetZones.add(new MediumCoreTargetZone());
		targetZones.add(new HighlyCoreTargetZone());
		targetZones.add(new MaximumCoreTargetZone());
	}

	/**
	 * @return the targetZones
	 */
	public List<HeartRateTargetZone> getTargetZones() {
		return targetZones;
	}

	@JsonIgnore
	public HeartRateTargetZone getZone(int maximumHeartRate, int hr) {

		HeartRateTargetZone result = null;

		// A non-positive maximum or rate skips the search, so the result is null.
		if (	maximumHeartRate > 0 &&
				hr > 0) {

			Iterator<HeartRateTargetZone> itTargetZones = getTargetZones().iterator();
			HeartRateTargetZone currentTz = null;
			HeartRateIntensity currentTzIntensity = null;

			int currentBottomPercentage = 0;
			int currentTopPercentage = 0;
			double bottomIntensity = 0;
			double topIntensity = 0;
			double hrValue = Integer.valueOf(hr).doubleValue();

			while (itTargetZones.hasNext()) {
				currentTz = itTargetZones.next();

				if (currentTz != null) {
					currentTzIntensity = currentTz.getIntensity();

					if (currentTzIntensity != null) {

						try {
							currentBottomPercentage = currentTzIntensity.getBottomPercentage();
							currentTopPercentage = currentTzIntensity.getTopPercentage();

							// The product is divided as an int before it becomes a double, so
							// fractions are truncated. For a maximum of 185, the 90% bound is
							// 16650/100 = 166, not 166.5.
							bottomIntensity = ((currentBottomPercentage * maximumHeartRate) / 100);
							topIntensity = ((currentTopPercentage * maximumHeartRate) / 100);

							// Bounds are half-open. With a maximum of 190, the 80–90% zone covers
							// 152 ≤ hr < 171. A rate of 160 matches it, while 171 moves on to the
							// next zone.
							if (	hrValue >= bottomIntensity &&
									hrValue < topIntensity) {
								result = currentTz;
								break;
							}

						} catch (Exception ex) {
							// the zone is skipped
						}
					}
				}
			}

		}

		// The result is null when no zone contains the rate, for example a rate at or above every
		// top bound.
		return result;
	}

	/**
	 * @param targetZones the targetZones to set
	 */
	public void setTargetZones(List<HeartRateTargetZone> targetZones) {
		this.targetZones = targetZones;
	}
}
