package com.soldatro.core.event.funnel;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.commerce.FunnelStage;

import java.util.Locale;

/**
 * @overview
 * 
 *           A type of {@link SaleContactEvent} that refers to the delivery of a voucher, offering some free SOLDATRO
 *           services, to an individual to motivate them to get started with the SOLDATRO platform and improve their
 *           customer funnels.
 * 
 */
@JsonTypeName("VoucherForInvitationDeliveredToIndividual")
public class VoucherForInvitationDeliveredToIndividual extends SaleContactEvent {

	/**
	 * Changing this value makes instances serialized under the current value unreadable by Java
	 * deserialization.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * @field emailAddress: An individual's (elementary) email address.
	 */
	private String emailAddress;

	/**
	 * @field ownerLanguage: The language (locale) of the individual to whom the voucher is addressed, defining both its
	 *        textual and audio content.
	 */
	private Locale ownerLanguage;

	public VoucherForInvitationDeliveredToIndividual() {
		// to meet the JavaBeans format rules
		super();
	}

	/**
	 * The email address goes both to SaleContactEvent and to this class's own field; neither it
	 * nor the language is checked here.
	 */
	public VoucherForInvitationDeliveredToIndividual(FunnelStage funnelStage,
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

	@JsonIgnore
	@Override
	public String label() {
		return toString();
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public void setOwnerLanguage(Locale ownerLanguage) {
		this.ownerLanguage = ownerLanguage;
	}

}
