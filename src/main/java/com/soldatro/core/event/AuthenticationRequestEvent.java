package com.soldatro.core.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Login and password handed to the authentication flow as a Parcelable.
 */
public class AuthenticationRequestEvent implements Parcelable
{
	public static final String ACTION_NAME = AuthenticationRequestEvent.class.getName();
	
	public static final Parcelable.Creator<AuthenticationRequestEvent> CREATOR = new Parcelable.Creator<AuthenticationRequestEvent>()
	{
		public AuthenticationRequestEvent createFromParcel(Parcel in)
		{
			return new AuthenticationRequestEvent(in);
		}
		
		public AuthenticationRequestEvent[] newArray(int size)
		{
			return new AuthenticationRequestEvent[size];
		}
	};

	/**
	 * Constructeur
	 */
	public AuthenticationRequestEvent()
	{}
	
	/** 
	 * Constructeur appelé par le protocole de sérialisation pour le transfert
	 */
	public AuthenticationRequestEvent(Parcel in)
	{
		// Reads in write order: login, then password; either may be null.
		this.userLogin      = (String)in.readValue(null);
		this.userPassword   = (String)in.readValue(null);
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		// The password is written into the parcel as plain text, just like the login.
		out.writeValue(userLogin);
		out.writeValue(userPassword);
	}
	
	private String   userLogin;
	
	private String   userPassword;

	/**
	 * Getter of the property <tt>userLogin</tt>
	 * @return  Returns the userLogin.
	 * @uml.property  name="userLogin"
	 */
	public String getUserLogin()
	{
		return this.userLogin;
	}

	/**
	 * Getter of the property <tt>userPassword</tt>
	 * @return  Returns the userPassword.
	 * @uml.property  name="userPassword"
	 */
	public String getUserPassword()
	{
		return this.userPassword;
	}

	/**
	 * Setter of the property <tt>userLogin</tt>
	 * @param userLogin  The userLogin to set.
	 * @uml.property  name="userLogin"
	 */
	public void setUserLogin(String userLogin)
	{
		this.userLogin = userLogin;
	}

	/**
	 * Setter of the property <tt>userPassword</tt>
	 * @param userPassword  The userPassword to set.
	 * @uml.property  name="userPassword"
	 */
	public void setUserPassword(String userPassword)
	{
		this.userPassword = userPassword;
	}
	
}
