package com.soldatro.application.player.core.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable event broadcast when a user setting changes: the setting key, its new value and the
 * local technical identifier of the account that owns it. The value is written with writeValue, so
 * it must be a type Parcel can write (String, boxed primitive, Serializable...).
 */
public class UserSettingChangeEvent implements Parcelable
{
	/*
	 * FIELDS
	 */

	public static final String ACTION_NAME = UserSettingChangeEvent.class.getName();

	/**
	 * The setting key
	 */
	private String userSettingKey;

	/**
	 * The new setting value
	 */
	private Object userSettingValue;

	/**
	 * The local technical identifier of the owner account
	 */
	private Long ownerAccountTechnicalIdentifier;

	/*
	 * required by Parcelable interface
	 */
	public static final Creator<UserSettingChangeEvent> CREATOR = new Creator<UserSettingChangeEvent>()
	{
		// Android finds this field by name when it unparcels the event, so it must stay public,
		// static and named CREATOR.
		public UserSettingChangeEvent createFromParcel(Parcel in)
		{
			return new UserSettingChangeEvent(in);
		}

		public UserSettingChangeEvent[] newArray(int size)
		{
			return new UserSettingChangeEvent[size];
		}
	};

	/**
	 * All three fields stay null until they are set.
	 */
	public UserSettingChangeEvent()
	{
	}

	/**
	 * @param aUserSettingKey - The setting key
	 * @param aUserSettingValue - The new setting value
	 * @param anOwnerAccountTechnicalIdentifier - The local technical identifier of the owner account
	 */
	public UserSettingChangeEvent(String aUserSettingKey, Object aUserSettingValue, Long anOwnerAccountTechnicalIdentifier)
	{
		this.userSettingKey = aUserSettingKey;
		this.userSettingValue = aUserSettingValue;
		this.ownerAccountTechnicalIdentifier = anOwnerAccountTechnicalIdentifier;
	}

	/**
	 * Fields are read in the order writeToParcel writes them.
	 */
	public UserSettingChangeEvent(Parcel parcel)
	{
		this.userSettingKey = (String) parcel.readValue(null);
		// The value is the only field that may be a Serializable or Parcelable of an application
		// class. It is read with this class's loader so such classes resolve; the key and the
		// account id are platform types and need none.
		this.userSettingValue = parcel.readValue(UserSettingChangeEvent.class.getClassLoader());
		this.ownerAccountTechnicalIdentifier = (Long) parcel.readValue(null);
	}

	/**
	 * @see android.os.Parcelable#describeContents()
	 */
	public int describeContents()
	{
		// 0 because the parcel carries no file descriptor.
		return 0;
	}

	public Long getOwnerAccountTechnicalIdentifier()
	{
		return this.ownerAccountTechnicalIdentifier;
	}

	public String getUserSettingKey()
	{
		return this.userSettingKey;
	}

	public Object getUserSettingValue()
	{
		return this.userSettingValue;
	}

	public void setOwnerAccountTechnicalIdentifier(Long anOwnerAccountTechnicalIdentifier)
	{
		this.ownerAccountTechnicalIdentifier = anOwnerAccountTechnicalIdentifier;
	}

	public void setUserSettingKey(String aUserSettingKey)
	{
		this.userSettingKey = aUserSettingKey;
	}

	public void setUserSettingValue(Object aUserSettingValue)
	{
		this.userSettingValue = aUserSettingValue;
	}

	/**
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	public void writeToParcel(Parcel parcel, int flags)
	{
		// Order must match the Parcel constructor.
		parcel.writeValue(this.userSettingKey);
		// Parcel.writeValue throws a RuntimeException for a value type it cannot marshal, so the
		// failure shows up when the event is parceled, not when it is built.
		parcel.writeValue(this.userSettingValue);
		parcel.writeValue(this.ownerAccountTechnicalIdentifier);
	}
}
