package com.soldatro.core.event;

import java.io.Serializable;

/**
 * Asks for an account, identified by its referential id, to be brought in line with other systems.
 */
public class AccountSynchronizingWithOtherSystemsRequestMessage implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	public AccountSynchronizingWithOtherSystemsRequestMessage()
	{
	}
	
	public AccountSynchronizingWithOtherSystemsRequestMessage(String accountReferentialId)
	{
		// Goes through the setter, so the id is stored as given, with no check for null or empty.
		this.setAccountReferentialId(accountReferentialId);
	}
	
	private String accountReferentialId;

	/**
	 * Getter of the property <tt>accountReferentialId</tt>
	 * @return  Returns the accountReferentialId.
	 * @uml.property  name="accountReferentialId"
	 */
	public String getAccountReferentialId()
	{
		return this.accountReferentialId;
	}

	/**
	 * Setter of the property <tt>accountReferentialId</tt>
	 * @param accountReferentialId  The accountReferentialId to set.
	 * @uml.property  name="accountReferentialId"
	 */
	public void setAccountReferentialId(String accountReferentialId)
	{
		this.accountReferentialId = accountReferentialId;
	}
	
}
