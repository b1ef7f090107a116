package com.soldatro.application.player.core.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable request to check an invitation (voucher) code and find the e-mail address it was
 * issued to. ACTION_NAME is the fully qualified class name, so moving the class changes it.
 */
public class InvitationCodeCheckRequestEvent implements Parcelable
{
	/*
	 * FIELDS
	 */

	public static final String ACTION_NAME = InvitationCodeCheckRequestEvent.class.getName();

	/**
	 * The invitation code to check
	 */
	private String invitationCode;

	/*
	 * required by Parcelable interface
	 */
	public static final Creator<InvitationCodeCheckRequestEvent> CREATOR = new Creator<InvitationCodeCheckRequestEvent>()
	{
		public InvitationCodeCheckRequestEvent createFromParcel(Parcel in)
		{
			return new InvitationCodeCheckRequestEvent(in);
		}

		public InvitationCodeCheckRequestEvent[] newArray(int size)
		{
			return new InvitationCodeCheckRequestEvent[size];
		}
	};

	public InvitationCodeCheckRequestEvent()
	{
	}

	/**
	 * @param anInvitationCode - The invitation code to check
	 */
	public InvitationCodeCheckRequestEvent(String anInvitationCode)
	{
		// Stored as given. The activation screen trims the code and refuses an empty one before
		// building this event.
		this.invitationCode = anInvitationCode;
	}

	public InvitationCodeCheckRequestEvent(Parcel parcel)
	{
		// Reads the single value writeToParcel writes. A null code stays null.
		this.invitationCode = (String) parcel.readValue(null);
	}

	/**
	 * @see android.os.Parcelable#describeContents()
	 */
	public int describeContents()
	{
		return 0;
	}

	/**
	 * @return the invitationCode
	 */
	public String getInvitationCode()
	{
		return this.invitationCode;
	}

	/**
	 * @param anInvitationCode the invitationCode to set
	 */
	public void setInvitationCode(String anInvitationCode)
	{
		this.invitationCode = anInvitationCode;
	}

	/**
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	public void writeToParcel(Parcel parcel, int flags)
	{
		// A new field must be written after this one and read in the same order in the Parcel
		// constructor.
		parcel.writeValue(this.invitationCode);
	}
}
