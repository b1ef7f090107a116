package com.soldatro.core.event.funnel;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.commerce.FunnelStage;

import java.util.Locale;

/**
 * @overview
 * 
 *           A type of {@link SaleContactEvent} that refers to the registration of the user account of
 *           a personal trainer on the SOLDATRO platform.
 * 
 */
@JsonTypeName("UserAccountRegisteredForPersonalTrainer")
public class UserAccountRegisteredForPersonalTrainer extends SaleContactEvent {

	/**
	 * Must change if the serialized form changes in an incompatible way.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * @field emailAddress: A personal trainer's email address, the login of the registered account.
	 */
	private String emailAddress;

	/**
	 * @field ownerLanguage: The language (locale) of the registered account's owner.
	 */
	private Locale ownerLanguage;

	/**
	 * Both fields stay null here; they are filled only through the setters.
	 */
	public UserAccountRegisteredForPersonalTrainer() {
		// to meet the JavaBeans format rules
		super();
	}

	public UserAccountRegisteredForPersonalTrainer(FunnelStage funnelStage,
			// mandatory
			String emailAddress, Locale ownerLanguage

	) throws IllegalArgumentException {
		// The email is handed to the base class as the contact and is also kept in this class.
		super(funnelStage, emailAddress);

		setEmailAddress(emailAddress);

		setOwnerLanguage(ownerLanguage);
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public Locale getOwnerLanguage() {
		return ownerLanguage;
	}

	/**
	 * Kept out of the JSON, so the label is not written as a property.
	 */
	@JsonIgnore
	@Override
	public String label() {
		return toString();
	}

	/**
	 * No check is made here, so null or malformed addresses are accepted.
	 */
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public void setOwnerLanguage(Locale ownerLanguage) {
		this.ownerLanguage = ownerLanguage;
	}

}
