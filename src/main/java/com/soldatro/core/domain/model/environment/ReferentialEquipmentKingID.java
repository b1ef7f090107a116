/*
 * Lists reference equipment kinds, each bound to a dotted key prefix given to its private
 * constructor. getIdPropertyName returns that prefix, which I18nEquipmentKindBuilder extends with
 * suffixes such as ".label" or ".image2.mediafilename" to read entries from a resource bundle.
 */
package com.soldatro.core.domain.model.environment;

import com.fasterxml.jackson.annotation.JsonIgnore;

public enum ReferentialEquipmentKingID {
	ROWING_MACHINE_MATRIX("rowingmachine.matrix"),
	
	BIKE_ELLIPTICAL_TECHNOGYM("ellipticalbike.technogym"),
	BIKE_STATIC_TECHNOGYM("staticbike.technogym"),
	BIKE_RECUMBENT_PRECOR("bike.recumbent.precor"),
	BIKE_INDOORGROUPCYCLING_MATRIX("bike.indoorgroupcycling.matrix"),
	STEPPER_PRECOR("stepper.precor"),
	TREADMILL_LIFEFITNESS("treadmill.lifefitness"),
	
	DUMBBELL_TECHNOGYM("dumbbell.technogym"),
	
	/**
	 * This prefix has a single segment, so its keys read "fitnessball.label".
	 */
	FITNESSBALL("fitnessball"),
	GYMBALL_BOSU_HPF("gymball.bosu.hpf"),
	
	CLIMBER_MATRIX("climber.matrix"),
	BENCH_INCLINE_MATRIX("bench.incline.matrix"),
	BENCH_DECLINE_MATRIX("bench.decline.matrix"),
	BENCH_FLAT_TECHNOGYM("bench.flat.technogym"),
	BENCH_FLAT_MATRIX("bench.flat.matrix"),
	PRESS_LINEAR_INCLINE_TECHNOGYM("press.linear.incline.technogym"),
	PRESS_SHOULDER_MATRIX("press.shoulder.matrix"),
	RACK_SQUAT_MATRIX("rack.squat.matrix"),
	LEG_EXTENSION_MATRIX("leg.extension.matrix"),
	LEG_CURL_MATRIX("leg.curl.matrix"),
	PULLDOWN_MATRIX("pulldown.matrix");
	
	/**
	 * Suffixes are appended directly to this prefix, so it must match the bundle keys exactly; for
	 * example "bench.flat.matrix" becomes "bench.flat.matrix.label".
	 */
	private String idPropertyName;
	
	/**
	 * Builds new instance.
	 * 
	 * @param idPropertyName Name of identification property name into bundle file.
	 */
	private ReferentialEquipmentKingID(String idPropertyName) {
		this.idPropertyName = idPropertyName;
	}
	
	@JsonIgnore
	public String getIdPropertyName() {
		return this.idPropertyName;
	}
}
