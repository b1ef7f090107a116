/*
 * Parcelable result that holds a success flag and an integer fail message id, both boxed so either
 * may be null. writeToParcel writes successed and then failMessageId, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Reordering one side without the
 * other swaps the values and makes the Boolean and Integer casts fail.
 */
package com.soldatro.core.event;

import android.os.Parcel;
import android.os.Parcelable;

public class InvitationCodeRequestResultEvent implements Parcelable
  {
	/*
	 * FIELDS
	 */

	public static final String ACTION_NAME = InvitationCodeRequestResultEvent.class.getName();

	private Integer failMessageId;

	/**
	 * Boxed, so an unset result stays null. isSuccessed returns the Boolean itself, so callers
	 * that unbox it must handle null.
	 */
	private Boolean successed;

	/*
	 * required by Parcelable interface
	 */
	public static final Creator<InvitationCodeRequestResultEvent> CREATOR = new Creator<InvitationCodeRequestResultEvent>()
	{
		public InvitationCodeRequestResultEvent createFromParcel(Parcel in)
		  {
			return new InvitationCodeRequestResultEvent(in);
		  }

		public InvitationCodeRequestResultEvent[] newArray(int size)
		  {
			return new InvitationCodeRequestResultEvent[size];
		  }
	  };

	public InvitationCodeRequestResultEvent()
	  {
	  }

	public InvitationCodeRequestResultEvent(Parcel parcel)
	  {
		this.successed = (Boolean) parcel.readValue(null);

		this.failMessageId = (Integer) parcel.readValue(null);
	  }

	/**
	 * @see android.os.Parcelable#describeContents()
	 */
	public int describeContents()
	  {
		// Returns 0 because no file descriptors are written into the parcel.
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
	 * @return the successed
	 */
	public Boolean isSuccessed()
	  {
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
		parcel.writeValue(this.successed);

		parcel.writeValue(this.failMessageId);
	  }
  }
