/*
 * Holds a load weight value together with an Android string resource id that names its unit. The
 * domain-model constructor copies the value, looks the domain unit up by its string form through
 * InternationalMetricUnitDTO.getInstance, and maps kilogram, pound, ounce or milligram onto the
 * matching key below. If the unit is missing or doesn't match, the default unit key stays.
 */
package com.aldebex.soldatro.fitboard.core.bo.training;

import com.aldebex.soldatro.fitboard.core.R;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.InternationalMetricUnitDTO;

import java.io.Serializable;

@Deprecated
public class LoadWeightDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * These are Android string resource ids, and they serve as unit keys.
	 */
	public static int KG_UNIT_KEY = R.string.international_metric_unit_WEIGHT_KILOGRAM;
	public static int LB_UNIT_KEY = R.string.international_metric_unit_WEIGHT_POUND;
	public static int OZ_UNIT_KEY = R.string.international_metric_unit_WEIGHT_OUNCE;
	public static int MG_UNIT_KEY = R.string.international_metric_unit_WEIGHT_MILLIGRAM;

	/**
	 * This is the default key. It is kept by the Double constructor and whenever the domain unit
	 * is absent or not recognised.
	 */
	private int unitKeyName = R.string.exercise_loadWeight_unitKey;
	private Double weightValue;

	public LoadWeightDTO(com.soldatro.core.domain.model.training.LoadWeightDTO loadWeightDTO) {
		if (loadWeightDTO != null) {
			setWeightValue(loadWeightDTO.getWeightValue());
			if (loadWeightDTO.getUnit() != null) {
				// The unit is found through its toString form; a null result leaves the default
				// key.
				InternationalMetricUnitDTO unit = InternationalMetricUnitDTO.getInstance(loadWeightDTO.getUnit().toString());
				if (unit != null) {
					if (unit.equals(InternationalMetricUnitDTO.WEIGHT_KILOGRAM)) {
						this.setUnitKeyName(LoadWeightDTO.KG_UNIT_KEY);
					}
					if (unit.equals(InternationalMetricUnitDTO.WEIGHT_POUND)) {
						this.setUnitKeyName(LoadWeightDTO.LB_UNIT_KEY);
					}
					if (unit.equals(InternationalMetricUnitDTO.WEIGHT_OUNCE)) {
						this.setUnitKeyName(LoadWeightDTO.OZ_UNIT_KEY);
					}
					if (unit.equals(InternationalMetricUnitDTO.WEIGHT_OUNCE)) {
						this.setUnitKeyName(LoadWeightDTO.OZ_UNIT_KEY);
					}
					if (unit.equals(InternationalMetricUnitDTO.WEIGHT_MILLIGRAM)) {
						this.setUnitKeyName(LoadWeightDTO.MG_UNIT_KEY);
					}
				}
			}
		}
	}

	/**
	 * Only the value is set; the unit key stays at the default.
	 */
	public LoadWeightDTO(Double weightValue) {
		this.weightValue = weightValue;
	}

	public int getUnitKeyName() {
		return unitKeyName;
	}

	public Double getWeightValue() {
		return weightValue;
	}

	public void setUnitKeyName(int unitKeyName) {
		this.unitKeyName = unitKeyName;
	}

	public void setWeightValue(Double weightValue) {
		this.weightValue = weightValue;
	}

}
