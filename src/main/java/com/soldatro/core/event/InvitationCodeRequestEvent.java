package com.soldatro.core.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldatro.core.domain.model.profiling.UserAccountDTO;

/**
 * Parcelable event; ACTION_NAME is the fully qualified class name, so moving the class changes it.
 */
public class InvitationCodeRequestEvent implements Parcelable
  {
	/*
	 * FIELDS
	 */

	public static final String ACTION_NAME = InvitationCodeRequestEvent.class.getName();

	private String emailAddress;

	/**
	 * Firstname of the recipient
	 */
	private String recipientFirstname;

	/**
	 * Lastname of the recipient
	 */
	private String recipientLastname;

	/*
	 * required by Parcelable interface
	 */
	public static final Creator<InvitationCodeRequestEvent> CREATOR = new Creator<InvitationCodeRequestEvent>()
	{
		public InvitationCodeRequestEvent createFromParcel(Parcel in)
		  {
			return new InvitationCodeRequestEvent(in);
		  }

		public InvitationCodeRequestEvent[] newArray(int size)
		  {
			return new InvitationCodeRequestEvent[size];
		  }
	  };

	private UserAccountDTO requestedBy;

	public InvitationCodeRequestEvent()
	  {
	  }

	/**
	 * Fields are read in the order writeToParcel writes them: email, first name, last name,
	 * requestedBy. Both methods must change together.
	 */
	public InvitationCodeRequestEvent(Parcel parcel)
	  {
		this.emailAddress = (String) parcel.readValue(null);

		this.recipientFirstname = (String) parcel.readValue(null);

		this.recipientLastname = (String) parcel.readValue(null);

		// readValue with a null class loader. UserAccountDTO must therefore be a type that
		// Parcel.writeValue accepts, such as Serializable or Parcelable, and it must resolve when
		// read back.
		this.requestedBy = (UserAccountDTO) parcel.readValue(null);
	  }

	/**
	 * @see android.os.Parcelable#describeContents()
	 */
	public int describeContents()
	  {
		return 0;
	  }

	/**
	 * @return the emailAddress
	 */
	public String getEmailAddress()
	  {
		return this.emailAddress;
	  }

	/**
	 * @return the recipientFirstname
	 */
	public String getRecipientFirstname()
	  {
		return this.recipientFirstname;
	  }

	/**
	 * @return the recipientLastname
	 */
	public String getRecipientLastname()
	  {
		return this.recipientLastname;
	  }

	/**
	 * @return the requestedBy
	 */
	public UserAccountDTO getRequestedBy()
	  {
		return this.requestedBy;
	  }

	/**
	 * @param a_emailAddress the emailAddress to set
	 */
	public void setEmailAddress(String a_emailAddress)
	  {
		this.emailAddress = a_emailAddress;
	  }

	/**
	 * @param a_recipientFirstname the recipientFirstname to set
	 */
	public void setRecipientFirstname(String a_recipientFirstname)
	  {
		this.recipientFirstname = a_recipientFirstname;
	  }

	/**
	 * @param a_recipientLastname the recipientLastname to set
	 */
	public void setRecipientLastname(String a_recipientLastname)
	  {
		this.recipientLastname = a_recipientLastname;
	  }

	/**
	 * @param a_requestedBy the requestedBy to set
	 */
	public void setRequestedBy(UserAccountDTO a_requestedBy)
	  {
		this.requestedBy = a_requestedBy;
	  }

	/**
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	public void writeToParcel(Parcel parcel, int flags)
	  {
		parcel.writeValue(this.emailAddress);

		parcel.writeValue(this.recipientFirstname);

		parcel.writeValue(this.recipientLastname);

		// Written last; keep this in step with the Parcel constructor.
		parcel.writeValue(this.requestedBy);
	  }
  }
