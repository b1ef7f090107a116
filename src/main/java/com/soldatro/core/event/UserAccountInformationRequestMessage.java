package com.soldatro.core.event;

import java.io.Serializable;

/**
 * Message holding user account request details.
 */
public class UserAccountInformationRequestMessage implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * This stays null when the message is built through the error-handling constructor.
	 */
	private String accountOwnerEmailAddress;
	
	/**
	 * Creates a message for particular error handling.
	 */
	public UserAccountInformationRequestMessage() {
		
	}

	/**
	 * Creates a message for an email request.
	 * @param emailAddress The account owner email address.
	 * @throws IllegalArgumentException if the email address is not defined.
	 */
	public UserAccountInformationRequestMessage(final String emailAddress) throws IllegalArgumentException {
		
		// Only null and "" are refused. The address format is not checked, and
		// setAccountOwnerEmailAddress bypasses the check.
		if( (null == emailAddress) || (emailAddress.equals("")) )
    		throw new IllegalArgumentException("The email address parameter must be defined !");
		
		this.accountOwnerEmailAddress = emailAddress;
	}
	
	public String getAccountOwnerEmailAddress() {
		return accountOwnerEmailAddress;
	}
	
	public void setAccountOwnerEmailAddress(String accountOwnerEmailAddress) {
		this.accountOwnerEmailAddress = accountOwnerEmailAddress;
	}	
}
