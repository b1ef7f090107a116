package com.soldatro.application.player.core.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable event asking the screen that owns the options menu to clear it and/or to show another
 * menu whose item callbacks are given by the callback type. The fields are boxed, so null means
 * "not set".
 */
public class OptionsMenuChangeEvent implements Parcelable
{
	/**
	 * The kinds of callbacks an options menu change can bring
	 */
	public static enum OptionsMenuCallbackType
	{
		/**
		 * Sent by name, so renaming this constant breaks reading a parcel that holds the old name.
		 */
		OBJECTIVE_STATUS_ASSESSMENT
	}

	/*
	 * FIELDS
	 */

	public static final String ACTION_NAME = OptionsMenuChangeEvent.class.getName();

	/**
	 * The menu resource id to show
	 */
	private Integer optionsMenuId;

	/**
	 * Whether the current options menu must be cleared first
	 */
	private Boolean clearOptionsMenu;

	/**
	 * The callbacks of the menu items
	 */
	private OptionsMenuCallbackType callbackType;

	/*
	 * required by Parcelable interface
	 */
	public static final Creator<OptionsMenuChangeEvent> CREATOR = new Creator<OptionsMenuChangeEvent>()
	{
		public OptionsMenuChangeEvent createFromParcel(Parcel in)
		{
			return new OptionsMenuChangeEvent(in);
		}

		public OptionsMenuChangeEvent[] newArray(int size)
		{
			return new OptionsMenuChangeEvent[size];
		}
	};

	public OptionsMenuChangeEvent()
	{
	}

	/**
	 * Fields are read in the order writeToParcel writes them; the callback type travels by name.
	 */
	public OptionsMenuChangeEvent(Parcel parcel)
	{
		this.optionsMenuId = (Integer) parcel.readValue(null);
		// Null stays null after the round trip, so "not set" remains distinct from false.
		this.clearOptionsMenu = (Boolean) parcel.readValue(null);
		String callbackTypeName = (String) parcel.readValue(null);
		// valueOf throws IllegalArgumentException for a name that matches no constant. A null name
		// gives a null callback type.
		this.callbackType = callbackTypeName != null ? OptionsMenuCallbackType.valueOf(callbackTypeName) : null;
	}

	/**
	 * @see android.os.Parcelable#describeContents()
	 */
	public int describeContents()
	{
		return 0;
	}

	public OptionsMenuCallbackType getCallbackType()
	{
		return this.callbackType;
	}

	public Boolean getClearOptionsMenu()
	{
		return this.clearOptionsMenu;
	}

	public Integer getOptionsMenuId()
	{
		return this.optionsMenuId;
	}

	public void setCallbackType(OptionsMenuCallbackType aCallbackType)
	{
		this.callbackType = aCallbackType;
	}

	public void setClearOptionsMenu(Boolean aClearOptionsMenu)
	{
		this.clearOptionsMenu = aClearOptionsMenu;
	}

	public void setOptionsMenuId(Integer anOptionsMenuId)
	{
		this.optionsMenuId = anOptionsMenuId;
	}

	/**
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	public void writeToParcel(Parcel parcel, int flags)
	{
		// Order must match the Parcel constructor.
		parcel.writeValue(this.optionsMenuId);
		parcel.writeValue(this.clearOptionsMenu);
		// Sending the name rather than the ordinal keeps existing constants decodable when new
		// ones are added.
		parcel.writeValue(this.callbackType != null ? this.callbackType.name() : null);
	}
}
