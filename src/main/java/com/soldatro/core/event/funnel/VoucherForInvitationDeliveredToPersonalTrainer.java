package com.soldatro.core.event.funnel;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.commerce.FunnelStage;

import java.util.Locale;

/**
 * 
 *           A type of {@link SaleContactEvent} that refers to the delivery of a voucher, offering some free SOLDATRO
 *           services, to a personal trainer.
 * 
 */
@JsonTypeName("VoucherForInvitationDeliveredToPersonalTrainer")
public class VoucherForInvitationDeliveredToPersonalTrainer extends SaleContactEvent {

	/**
	 * Changing this value makes instances serialized under the current value unreadable by Java
	 * deserialization.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * @field emailAddress: A personal trainer's email address.
	 */
	private String emailAddress;

	/**
	 * @field ownerLanguage: The language (locale) of the personal trainer recipient, defining both the textual and
	 *        audio content.
	 */
	private Locale ownerLanguage;

	public VoucherForInvitationDeliveredToPersonalTrainer() {
		// to meet the JavaBeans format rules
		super();
	}

	/**
	 * The email address goes both to SaleContactEvent and to this class's own field; neither it
	 * nor the language is checked here.
	 */
	public VoucherForInvitationDeliveredToPersonalTrainer(FunnelStage funnelStage,
			// mandatory
			String emailAddress, Locale ownerLanguage

	) throws IllegalArgumentException {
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
	 * Setters store the value as given, with no null or format check.
	 */
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public void setOwnerLanguage(Locale ownerLanguage) {
		this.ownerLanguage = ownerLanguage;
	}

}
