/*
 * A funnel stage has a label, a winning probability and a following stage; the individual and
 * personal trainer stage enums implement it. Jackson writes it inside a wrapper object keyed by
 * the subtype name, and only the two listed subtypes can be read back. The nested enum holds
 * display labels for event properties.
 */
package com.soldatro.core.domain.model.commerce;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.WRAPPER_OBJECT)
@JsonSubTypes({ @JsonSubTypes.Type(value = IndividualFunnelStage.class, name = "IndividualFunnelStage"), @JsonSubTypes.Type(value = PersonalTrainerFunnelStage.class, name = "PersonalTrainerFunnelStage") })
@JsonTypeName("FunnelStage")
public interface FunnelStage extends Serializable {

	// Each constant keeps a human-readable label, returned by label(), separate from its constant
	// name.
	public enum EventPropertyName {

		CONTACT_FIRST_NAME("Contact first name"),

		CONTACT_LAST_NAME("Contact last name"),

		CONTACT_EMAIL_ADDRESS("Contact email address"),

		CONTACT_SPOKEN_LANGUAGE("Contact spoken language"),

		CONTACT_SEX("Contact sex"),

		EVENT_OCCURREN_ON("Event occurred on"),

		CONTACT_ROLE("Contact role"),

		OPERATING_SYSTEM("Operating System"),

		PERSON_REFERENTIAL_ID("Person RefId"),

		FUNNEL_STAGE("Funnel stage"),

		ASSISTANCE_TYPE("Assistance type");

		private String label;

		private EventPropertyName(String label) {
			this.label = label;
		}

		/**
		 * @return the label
		 */
		@JsonIgnore
		public String label() {
			return label;
		}

	}

	public String getLabel();

	/**
	 * @return the winningProbabilityPercentage
	 */
	public double getWinningProbabilityPercentage();

	// In both shown implementations the reference stage ends the chain and returns null here.
	public FunnelStage next();

	// Both shown implementations multiply the probability by 100 and append a percent sign.
	public String winningProbabilityPercentageLabel();

}
