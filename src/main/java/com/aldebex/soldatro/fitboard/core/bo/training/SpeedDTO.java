/*
 * Holds a speed value together with an Android string resource id that names its unit. The
 * domain-model constructor copies the value, looks the domain unit up by its string form through
 * InternationalMetricUnitDTO.getInstance, and maps km/h, revolutions per minute, strides per
 * minute or mi/h onto the matching key below. If the unit is missing or doesn't match, the km/h
 * key stays.
 */
package com.aldebex.soldatro.fitboard.core.bo.training;

import com.aldebex.soldatro.fitboard.core.R;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.InternationalMetricUnitDTO;

import java.io.Serializable;

@Deprecated
public class SpeedDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	public static int KmByHourUnitKey = R.string.exercise_speed_unitKey_kmByHour;
	public static int RPMUnitKey = R.string.exercise_speed_unitKey_RPM;
	public static int SPMUnitKey = R.string.exercise_speed_unitKey_SPM;
	public static int MileByHourUnitKey = R.string.exercise_speed_unitKey_miByHour;

	/**
	 * The default equals KmByHourUnitKey, so a missing or unmatched unit reads as kilometres per
	 * hour.
	 */
	private int unitKeyName = R.string.exercise_speed_unitKey_kmByHour;
	private Double speedValue;

	public SpeedDTO(com.soldatro.core.domain.model.training.SpeedDTO speedDTO) {
		if (speedDTO != null) {
			setSpeedValue(speedDTO.getSpeedValue());
			if (speedDTO.getUnit() != null) {
				// The unit is found through its toString form; a null result leaves the km/h
				// default.
				InternationalMetricUnitDTO unit = InternationalMetricUnitDTO.getInstance(speedDTO.getUnit().toString());
				if (unit != null) {
					if (unit.equals(InternationalMetricUnitDTO.SPEED_KILOMETER_PER_HOUR)) {
						this.setUnitKeyName(KmByHourUnitKey);
					}
					if (unit.equals(InternationalMetricUnitDTO.REVOLUTIONS_PER_MINUTE)) {
						this.setUnitKeyName(RPMUnitKey);
					}
					if (unit.equals(InternationalMetricUnitDTO.STRIDES_PER_MINUTE)) {
						this.setUnitKeyName(SPMUnitKey);
					}
					if (unit.equals(InternationalMetricUnitDTO.SPEED_MILE_PER_HOUR)) {
						this.setUnitKeyName(MileByHourUnitKey);
					}
				}
			}
		}
	}

	/**
	 * Only the value is set, so the unit key stays at kilometres per hour.
	 */
	public SpeedDTO(Double speedValue) {
		super();
		this.speedValue = speedValue;
	}

	public Double getSpeedValue() {
		return speedValue;
	}

	public int getUnitKeyName() {
		return unitKeyName;
	}

	public void setSpeedValue(Double speedValue) {
		this.speedValue = speedValue;
	}

	public void setUnitKeyName(int unitKeyName) {
		this.unitKeyName = unitKeyName;
	}

}
