/*
 * Carries the names and email of a voucher recipient, the sender's names and referential id, and a
 * three-letter language code, as a Serializable bean. There is no constructor beyond the implicit
 * no-argument one, and no setter checks its input, so every field starts null and stays null until
 * its setter is called.
 */
package com.soldatro.core.event;

import java.io.Serializable;

/**
 * Message specifying a recipient detail of a voucher being meant to establish a
 * direct relationship between a sender and its recipient.
 */
public class PersonInvitationFromVoucherMessage implements Serializable {
	
	/**
	 * Fixed serialization version; changing it makes instances serialized under the old value fail
	 * to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String recipientFirstname;
	private String recipientLastname;
	private String emailAddress;
	/**
	 * Only stored and returned here; the ISO3 form in the name is not checked, so any string,
	 * empty or null, is accepted.
	 */
	private String ownerISO3Language;
	private String senderFirstname;
	private String senderLastname;
	private String senderPersonReferentialId;
	
	public String getEmailAddress() {
		return emailAddress;
	}

	public String getOwnerISO3Language() {
		return ownerISO3Language;
	}

	public String getRecipientFirstname() {
		return recipientFirstname;
	}

	public String getRecipientLastname() {
		return recipientLastname;
	}

	public String getSenderFirstname() {
		return senderFirstname;
	}

	public String getSenderLastname() {
		return senderLastname;
	}

	public String getSenderPersonReferentialId() {
		return senderPersonReferentialId;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public void setOwnerISO3Language(String ownerISO3Language) {
		this.ownerISO3Language = ownerISO3Language;
	}

	public void setRecipientFirstname(String recipientFirstname) {
		this.recipientFirstname = recipientFirstname;
	}

	public void setRecipientLastname(String recipientLastname) {
		this.recipientLastname = recipientLastname;
	}

	public void setSenderFirstname(String senderFirstname) {
		this.senderFirstname = senderFirstname;
	}

	public void setSenderLastname(String senderLastname) {
		this.senderLastname = senderLastname;
	}

	public void setSenderPersonReferentialId(String senderPersonReferentialId) {
		this.senderPersonReferentialId = senderPersonReferentialId;
	}
}
