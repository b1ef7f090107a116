package com.soldatro.application.player.core.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable result of an invitation code check: on success the e-mail address the code was issued
 * to, on failure the resource id of the message to show. The fields are boxed, so null means "not
 * set" as distinct from false or zero.
 */
public class InvitationCodeCheckRequestResultEvent implements Parcelable
{
	/*
	 * FIELDS
	 */

	public static final String ACTION_NAME = InvitationCodeCheckRequestResultEvent.class.getName();

	/**
	 * Text resource id of the failure message, or null when there is none.
	 */
	private Integer failMessageId;

	/**
	 * Null means the check was not made. Readers test it with Boolean.TRUE.equals, so null counts
	 * as failure.
	 */
	private Boolean successed;

	/**
	 * The e-mail address of the invitation code owner
	 */
	private String ownerEmailAddress;

	/*
	 * required by Parcelable interface
	 */
	public static final Creator<InvitationCodeCheckRequestResultEvent> CREATOR = new Creator<InvitationCodeCheckRequestResultEvent>()
	{
		public InvitationCodeCheckRequestResultEvent createFromParcel(Parcel in)
		{
			return new InvitationCodeCheckRequestResultEvent(in);
		}

		public InvitationCodeCheckRequestResultEvent[] newArray(int size)
		{
			return new InvitationCodeCheckRequestResultEvent[size];
		}
	};

	public InvitationCodeCheckRequestResultEvent()
	{
	}

	/**
	 * Reads successed, failMessageId, then ownerEmailAddress, the order writeToParcel writes them.
	 */
	public InvitationCodeCheckRequestResultEvent(Parcel parcel)
	{
		this.successed = (Boolean) parcel.readValue(null);
		this.failMessageId = (Integer) parcel.readValue(null);
		// An owner address may arrive alongside a false flag. The activation screen only uses it
		// when the flag is true.
		this.ownerEmailAddress = (String) parcel.readValue(null);
	}

	/**
	 * @see android.os.Parcelable#describeContents()
	 */
	public int describeContents()
	{
		return 0;
	}

	/**
	 * @return the failMessageId
	 */
	public Integer getFailMessageId()
	{
		return this.failMessageId;
	}

	/**
	 * @return the ownerEmailAddress
	 */
	public String getOwnerEmailAddress()
	{
		return this.ownerEmailAddress;
	}

	/**
	 * @return the successed, null when the check was not made
	 */
	public Boolean isSuccessed()
	{
		// Returns a Boolean: unboxing a null result into a boolean throws NullPointerException.
		return this.successed;
	}

	/**
	 * @param a_failMessageId the failMessageId to set
	 */
	public void setFailMessageId(Integer a_failMessageId)
	{
		this.failMessageId = a_failMessageId;
	}

	/**
	 * @param anOwnerEmailAddress the ownerEmailAddress to set
	 */
	public void setOwnerEmailAddress(String anOwnerEmailAddress)
	{
		this.ownerEmailAddress = anOwnerEmailAddress;
	}

	/**
	 * @param a_successed the successed to set
	 */
	public void setSuccessed(Boolean a_successed)
	{
		this.successed = a_successed;
	}

	/**
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	public void writeToParcel(Parcel parcel, int flags)
	{
		// Order must match the Parcel constructor.
		parcel.writeValue(this.successed);
		parcel.writeValue(this.failMessageId);
		parcel.writeValue(this.ownerEmailAddress);
	}
}
