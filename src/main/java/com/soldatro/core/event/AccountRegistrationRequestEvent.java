/*
 * Android Parcelable carrying registration data between components: credentials, identity,
 * contact, invitation code, city, country locale, local database id and birthday. writeToParcel
 * writes the eleven fields with writeValue in a fixed order. The Parcel constructor, reached
 * through CREATOR, reads them back in the same order. Both lists must change together, or values
 * land in the wrong fields or fail their casts.
 */
package com.soldatro.core.event;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Locale;

public class AccountRegistrationRequestEvent implements Parcelable
{
	/**
	 * Holds the fully qualified class name,
	 * "com.soldatro.core.event.AccountRegistrationRequestEvent".
	 */
	public static final String ACTION_NAME = AccountRegistrationRequestEvent.class.getName();
	
	/**
	 * Android looks up a static field named exactly CREATOR to rebuild instances from a Parcel, so
	 * it cannot be renamed.
	 */
	public static final Parcelable.Creator<AccountRegistrationRequestEvent> CREATOR = new Parcelable.Creator<AccountRegistrationRequestEvent>()
	{
		public AccountRegistrationRequestEvent createFromParcel(Parcel in)
		{
			return new AccountRegistrationRequestEvent(in);
		}
		
		public AccountRegistrationRequestEvent[] newArray(int size)
		{
			return new AccountRegistrationRequestEvent[size];
		}
	};
	
	/**
	 * Constructeur
	 */
	public AccountRegistrationRequestEvent()
	{}
	
	/** 
	 * Constructeur appelé par le protocole de sérialisation pour le transfert
	 */
	public AccountRegistrationRequestEvent(Parcel in)
	{
		// readValue returns null for a field written as null, so unset fields come back null; each
		// cast expects the type written at the same position.
		this.userLogin		       = (String)in.readValue(null);
		this.userPassword	       = (String)in.readValue(null);	
		this.sex		      	   = (String)in.readValue(null);
		this.firstname 		       = (String)in.readValue(null);
		this.lastname  		       = (String)in.readValue(null);	
		this.invitationCode        = (String)in.readValue(null);
		// Read seventh to match writeToParcel; the order in which the fields are declared plays no
		// part.
		this.emailAddress		   = (String)in.readValue(null);
		this.workLocationCity	   = (String)in.readValue(null);
		// Locale and Date have no dedicated Parcel type, so writeValue stores them as Serializable
		// values.
		this.userCountry		   = (Locale)in.readValue(null);
		this.userLocalDBTechnicalId = (Long)in.readValue(null);
		this.birthday = (Date)in.readValue(null);
	}
	
	@Override
	public int describeContents()
	{
		// Zero means the parcel holds no file descriptors.
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		// This order is the wire format and must mirror the Parcel constructor one for one.
		out.writeValue(this.userLogin);
		out.writeValue(this.userPassword);
		out.writeValue(this.sex);
		out.writeValue(this.firstname);
		out.writeValue(this.lastname);
		out.writeValue(this.invitationCode);
		out.writeValue(this.emailAddress);
		out.writeValue(this.workLocationCity);
		out.writeValue(this.userCountry);
		out.writeValue(this.userLocalDBTechnicalId);
		out.writeValue(this.birthday);
	}

	private String  userLogin;
	
	private String  userPassword;
	
	private String  emailAddress;
	
	private String  sex;
	
	private String  firstname;
	
	private String  lastname;
	
	private String  invitationCode;
	
	private String  workLocationCity;
	
	private Locale  userCountry;
	
	/**
	 * Boxed Long, so a missing id can travel as null instead of a default 0.
	 */
	private Long    userLocalDBTechnicalId;
	
	private Date birthday;

	public Date getBirthday()
	{
		return this.birthday;
	}

	public String getEmailAddress()
	{
		return this.emailAddress;
	}

	public String getFirstname()
	{
		return this.firstname;
	}

	public String getInvitationCode()
	{
		return this.invitationCode;
	}

	public String getLastname()
	{
		return this.lastname;
	}

	public String getSex()
	{
		return this.sex;
	}

	public Locale getUserCountry()
	{
		return this.userCountry;
	}

	public Long getUserLocalDBTechnicalId()
	{
		return this.userLocalDBTechnicalId;
	}

	public String getUserLogin()
	{
		return this.userLogin;
	}

	public String getUserPassword()
	{
		return this.userPassword;
	}

	public String getWorkLocationCity()
	{
		return this.workLocationCity;
	}

	public void setBirthday(Date birthday)
	{
		this.birthday = birthday;
	}

	public void setEmailAddress(String emailAddress)
	{
		this.emailAddress = emailAddress;
	}

	public void setFirstname(String firstname)
	{
		this.firstname = firstname;
	}

	public void setInvitationCode(String invitationCode)
	{
		this.invitationCode = invitationCode;
	}

	public void setLastname(String lastname)
	{
		this.lastname = lastname;
	}

	public void setSex(String sex)
	{
		this.sex = sex;
	}

	public void setUserCountry(Locale userCountry)
	{
		this.userCountry = userCountry;
	}

	public void setUserLocalDBTechnicalId(Long userLocalDBTechnicalId)
	{
		this.userLocalDBTechnicalId = userLocalDBTechnicalId;
	}

	public void setUserLogin(String userLogin)
	{
		this.userLogin = userLogin;
	}

	public void setUserPassword(String userPassword)
	{
		this.userPassword = userPassword;
	}

	public void setWorkLocationCity(String workLocationCity)
	{
		this.workLocationCity = workLocationCity;
	}	
	
}
