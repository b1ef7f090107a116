/*
 * Holds a power value, an optional maximum, and the string-resource id of the unit to display. The
 * domain-model constructor copies the numbers and looks up the unit by name as an
 * InternationalMetricUnitDTO, picking the watt or percent-slope key. A missing or unmatched unit
 * keeps the default watt key. The Integer constructor sets only the power value.
 */
package com.aldebex.soldatro.fitboard.core.bo.training;

import com.aldebex.soldatro.fitboard.core.R;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.InternationalMetricUnitDTO;

import java.io.Serializable;

@Deprecated
public class VelocityDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The two unit keys the domain constructor chooses between; unitKeyName holds one of them.
	 */
	public static int WATT_UNIT_KEY = R.string.exercise_velocity_unitKey_watt;
	public static int PERCENT_SLOPE_UNIT_KEY = R.string.exercise_velocity_unitKey_percent_slope;

	private Integer powerMaxLimitation;
	/**
	 * Defaults to watt, so a velocity without a known unit is shown in watts.
	 */
	private int unitKeyName = R.string.exercise_velocity_unitKey_watt;
	private Integer powerValue;

	/**
	 * A null source leaves both numbers null and the unit at watt; intValue turns the source
	 * numbers into Integer values.
	 */
	public VelocityDTO(com.soldatro.core.domain.model.training.VelocityDTO velocityDTO) {
		super();
		if (velocityDTO != null) {
			if (velocityDTO.getPowerValue() != null) {
				setPowerValue(velocityDTO.getPowerValue().intValue());
			}

			if (velocityDTO.getPowerMaxLimitation() != null) {
				setPowerMaxLimitation(velocityDTO.getPowerMaxLimitation().intValue());
			}

			// The unit's enum name is looked up in InternationalMetricUnitDTO; a null lookup
			// result or any other unit leaves the current key.
			if (velocityDTO.getUnit() != null) {
				InternationalMetricUnitDTO powerUnit = InternationalMetricUnitDTO
						.getInstance(velocityDTO.getUnit().name());
				if (powerUnit != null) {
					if (powerUnit
							.equals(com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.InternationalMetricUnitDTO.WATT)) {
						setUnitKeyName(WATT_UNIT_KEY);
					}
					if (powerUnit
							.equals(com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.InternationalMetricUnitDTO.PERCENT_SLOPE)) {
						setUnitKeyName(PERCENT_SLOPE_UNIT_KEY);
					}
				}
			}
		}
	}

	/**
	 * Leaves the maximum null and the unit at the default watt key.
	 */
	public VelocityDTO(Integer powerValue) {
		super();
		this.powerValue = powerValue;
	}

	public Integer getPowerMaxLimitation() {
		return powerMaxLimitation;
	}

	public Integer getPowerValue() {
		return powerValue;
	}

	/**
	 * The id of the string resource matching the unit to display, such as watt or percentage
	 * slope.
	 */
	public int getUnitKeyName() {
		return unitKeyName;
	}

	public void setPowerMaxLimitation(Integer powerMaxLimitation) {
		this.powerMaxLimitation = powerMaxLimitation;
	}

	public void setPowerValue(Integer powerValue) {
		this.powerValue = powerValue;
	}

	public void setUnitKeyName(int unitKeyName) {
		this.unitKeyName = unitKeyName;
	}

}
