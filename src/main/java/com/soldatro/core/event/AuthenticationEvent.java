package com.soldatro.core.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldatro.core.domain.model.profiling.UserAccountDTO;

import java.io.Serializable;

/**
 * Carries the authentication state and, when there is one, the account, between components as a
 * Parcelable.
 */
public class AuthenticationEvent implements Parcelable
{
	public static final String ACTION_NAME = AuthenticationEvent.class.getName();
	
	public static final Parcelable.Creator<AuthenticationEvent> CREATOR = new Parcelable.Creator<AuthenticationEvent>()
	{
		public AuthenticationEvent createFromParcel(Parcel in)
		{
			return new AuthenticationEvent(in);
		}
		
		public AuthenticationEvent[] newArray(int size)
		{
			return new AuthenticationEvent[size];
		}
	};
	
	/**
	 * Serializable lets writeValue store the state in the parcel.
	 */
	public enum State implements Serializable
	{
		ALREADY_EXIST,
		REQUEST,
		FAILED,
		AUTHORIZED,
		UNAVAILABLE_NETWORK,
		UNAVAILABLE_SERVICE;
	}
	
	/**
	 * Constructeur
	 */
	public AuthenticationEvent()
	{
		// A new event starts in REQUEST until a later step sets the outcome.
		this.currentStatus = State.REQUEST;
	}
	
	/** 
	 * Constructeur appelé par le protocole de sérialisation pour le transfert
	 */
	public AuthenticationEvent(Parcel in)
	{
		// Must read in the same order that writeToParcel writes: status, then account.
		this.currentStatus	= (State)in.readValue(null);
		this.account        = (UserAccountDTO)in.readValue(null);
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeValue(this.currentStatus);
		out.writeValue(this.account);
	}
	
	private UserAccountDTO account;
	
	private State currentStatus;

	/**
	 * Getter of the property <tt>account</tt>
	 * @return  Returns the account.
	 * @uml.property  name="account"
	 */
	public UserAccountDTO getAccount()
	{
		return this.account;
	}

	/**
	 * Getter of the property <tt>currentStatus</tt>
	 * @return  Returns the currentStatus.
	 * @uml.property  name="currentStatus"
	 */
	public State getCurrentStatus()
	{
		return this.currentStatus;
	}

	/**
	 * Setter of the property <tt>account</tt>
	 * @param account  The account to set.
	 * @uml.property  name="account"
	 */
	public void setAccount(UserAccountDTO account)
	{
		this.account = account;
	}

	/**
	 * Setter of the property <tt>currentStatus</tt>
	 * @param currentStatus  The currentStatus to set.
	 * @uml.property  name="currentStatus"
	 */
	public void setCurrentStatus(State currentStatus)
	{
		this.currentStatus = currentStatus;
	}
	
}
