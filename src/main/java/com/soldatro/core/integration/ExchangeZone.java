/*
 * Enumerates messaging exchanges, each pairing an exchange name with an exchange type; every
 * constant here declares the type "topic".
 */
package com.soldatro.core.integration;

import java.io.Serializable;

/**
 * Messaging exchange names and types, defined as an {@link Enum} for convenience.
 * 
 */
public enum ExchangeZone implements Serializable {

	PROCESS_EXCHANGE("process", "topic"),

	PERSON_PERFORMANCE_EXCHANGE("person_performance", "topic"),

	SPORT_CUSTOMIZATION_EXCHANGE("sport_customization", "topic"),

	BILLING_REVENUES_EXCHANGE("billing_revenues", "topic"),

	MOTIVATION_STIMULATION_EXCHANGE("motivation_stimulation", "topic"),

	LOCALIZATION_EXCHANGE("localization", "topic"),

	APPLICATION_EXCHANGE("application", "topic"),

	TOPICS_EXCHANGE("topics", "topic"),

	SOLDATRO_EXCHANGE("soldatro", "topic"),

	MONITORING_EXCHANGE("monitoring", "topic"),

	MEDIATION_EXCHANGE("mediation", "topic");

	/**
	 * This name is separate from the constant's built-in name(): PROCESS_EXCHANGE.getName()
	 * returns "process", while PROCESS_EXCHANGE.name() returns "PROCESS_EXCHANGE".
	 */
	private String name;

	private String type;

	private ExchangeZone(String name, String type) {
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

}
