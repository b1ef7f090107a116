package com.soldatro.core.event;

import com.soldatro.core.domain.model.profiling.Sex;

import java.io.Serializable;
import java.util.Locale;

/**
 * Request to add a subscriber to a mailing list; errorCause carries a failure back.
 */
public class AddMailingListSubscriberRequestMessage implements Serializable
{

	private static final long serialVersionUID = 1L;
	
	/**
	 * toString returns the constant name, so renaming a constant changes the reported text.
	 */
	public enum Error
	{
		TECHNICAL_PROBLEM,
		INVALID_REQUEST;
		
		public String toString()
		{
			return name();
		}
	}

	/**
	 * The no-argument constructor applies no check, so emailAddress can stay null here even though
	 * the other constructor forbids it.
	 */
	public AddMailingListSubscriberRequestMessage()
	{
		
	}
	
	public AddMailingListSubscriberRequestMessage(String userEmailAddress) throws IllegalArgumentException
	{
		// A null or empty address is rejected; a blank one made only of spaces passes.
		if (userEmailAddress == null || userEmailAddress.equals(""))
		{
			throw new IllegalArgumentException("The emailAddress parameter must be defined !");
		}
		this.setEmailAddress(userEmailAddress);
	}
	
	private String emailAddress;
	
	private String firstName;
	
	private String lastName;
	
	private Sex subscriberSex;
	
	private Locale ownerLanguage;
	
	private Error errorCause;

	/**
	 * Getter of the property <tt>emailAddress</tt>
	 * @return  Returns the emailAddress.
	 * @uml.property  name="emailAddress"
	 */
	public String getEmailAddress()
	{
		return this.emailAddress;
	}

	/**
	 * Getter of the property <tt>errorCause</tt>
	 * @return  Returns the errorCause.
	 * @uml.property  name="errorCause"
	 */
	public Error getErrorCause()
	{
		return this.errorCause;
	}

	/**
	 * Getter of the property <tt>firstName</tt>
	 * @return  Returns the firstName.
	 * @uml.property  name="firstName"
	 */
	public String getFirstName()
	{
		return this.firstName;
	}

	/**
	 * Getter of the property <tt>lastName</tt>
	 * @return  Returns the lastName.
	 * @uml.property  name="lastName"
	 */
	public String getLastName()
	{
		return this.lastName;
	}

	/**
	 * Getter of the property <tt>ownerLanguage</tt>
	 * @return  Returns the ownerLanguage.
	 * @uml.property  name="ownerLanguage"
	 */
	public Locale getOwnerLanguage()
	{
		return this.ownerLanguage;
	}

	/**
	 * Getter of the property <tt>subscriberSex</tt>
	 * @return  Returns the subscriberSex.
	 * @uml.property  name="subscriberSex"
	 */
	public Sex getSubscriberSex()
	{
		return this.subscriberSex;
	}

	/**
	 * Setter of the property <tt>emailAddress</tt>
	 * @param emailAddress  The emailAddress to set.
	 * @uml.property  name="emailAddress"
	 */
	public void setEmailAddress(String emailAddress)
	{
		this.emailAddress = emailAddress;
	}

	/**
	 * Setter of the property <tt>errorCause</tt>
	 * @param errorCause  The errorCause to set.
	 * @uml.property  name="errorCause"
	 */
	public void setErrorCause(Error errorCause)
	{
		this.errorCause = errorCause;
	}

	/**
	 * Setter of the property <tt>firstName</tt>
	 * @param firstName  The firstName to set.
	 * @uml.property  name="firstName"
	 */
	public void setFirstName(String firstName)
	{
		this.firstName = firstName;
	}

	/**
	 * Setter of the property <tt>lastName</tt>
	 * @param lastName  The lastName to set.
	 * @uml.property  name="lastName"
	 */
	public void setLastName(String lastName)
	{
		this.lastName = lastName;
	}

	/**
	 * Setter of the property <tt>ownerLanguage</tt>
	 * @param ownerLanguage  The ownerLanguage to set.
	 * @uml.property  name="ownerLanguage"
	 */
	public void setOwnerLanguage(Locale ownerLanguage)
	{
		this.ownerLanguage = ownerLanguage;
	}

	/**
	 * Setter of the property <tt>subscriberSex</tt>
	 * @param subscriberSex  The subscriberSex to set.
	 * @uml.property  name="subscriberSex"
	 */
	public void setSubscriberSex(Sex subscriberSex)
	{
		this.subscriberSex = subscriberSex;
	}
	
}
