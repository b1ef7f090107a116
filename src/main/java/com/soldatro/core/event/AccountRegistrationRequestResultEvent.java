package com.soldatro.core.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldatro.core.domain.model.profiling.UserAccountDTO;

/**
 * Outcome of a registration request: a success flag, a message id on failure and the resulting
 * account.
 */
public class AccountRegistrationRequestResultEvent implements Parcelable
{
	public static final String ACTION_NAME = AccountRegistrationRequestResultEvent.class.getName();
	
	public static final Parcelable.Creator<AccountRegistrationRequestResultEvent> CREATOR = new Parcelable.Creator<AccountRegistrationRequestResultEvent>()
	{
		public AccountRegistrationRequestResultEvent createFromParcel(Parcel in)
		{
			return new AccountRegistrationRequestResultEvent(in);
		}
		
		public AccountRegistrationRequestResultEvent[] newArray(int size)
		{
			return new AccountRegistrationRequestResultEvent[size];
		}
	};
	
	/**
	 * Constructeur
	 */
	public AccountRegistrationRequestResultEvent()
	{}
	
	/** 
	 * Constructeur appelé par le protocole de sérialisation pour le transfert
	 */
	public AccountRegistrationRequestResultEvent(Parcel in)
	{
		// Read order must match writeToParcel: successed, failMessageId, account.
		this.successed = (Boolean)in.readValue(null);
		this.failMessageId = (Integer)in.readValue(null);
		// The account comes through readValue, so it relies on UserAccountDTO being a type that
		// Parcel can write.
		this.account = (UserAccountDTO)in.readValue(null);
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		// Boxed types are used so that each field can stay unset (null) across the parcel.
		out.writeValue(this.successed);
		out.writeValue(this.failMessageId);
		out.writeValue(this.account);
	}
	
	private UserAccountDTO account;
	
	private Boolean successed;
	
	private Integer failMessageId;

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
	 * Getter of the property <tt>failMessageId</tt>
	 * @return  Returns the failMessageId.
	 * @uml.property  name="failMessageId"
	 */
	public Integer getFailMessageId()
	{
		return this.failMessageId;
	}

	/**
	 * Getter of the property <tt>successed</tt>
	 * @return  Returns the successed.
	 * @uml.property  name="successed"
	 */
	public Boolean isSuccessed()
	{
		// May return null when the flag was never set, so unboxing it directly can throw.
		return this.successed;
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
	 * Setter of the property <tt>failMessageId</tt>
	 * @param failMessageId  The failMessageId to set.
	 * @uml.property  name="failMessageId"
	 */
	public void setFailMessageId(Integer failMessageId)
	{
		this.failMessageId = failMessageId;
	}

	/**
	 * Setter of the property <tt>successed</tt>
	 * @param successed  The successed to set.
	 * @uml.property  name="successed"
	 */
	public void setSuccessed(Boolean successed)
	{
		this.successed = successed;
	}
	
}
