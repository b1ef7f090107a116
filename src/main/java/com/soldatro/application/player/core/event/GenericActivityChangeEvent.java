package com.soldatro.application.player.core.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable event broadcast when a training activity is stored or changed locally. It shares its
 * extra key with GenericActivityToPerformEvent, so receivers tell the two apart by ACTION_NAME.
 */
public class GenericActivityChangeEvent implements Parcelable
{
	/*
	 * FIELDS
	 */

	public static final String ACTION_NAME = GenericActivityChangeEvent.class.getName();

	/**
	 * The local persistence technical identifier of the activity
	 */
	private Long technicalIdentifier;

	/*
	 * required by Parcelable interface
	 */
	public static final Creator<GenericActivityChangeEvent> CREATOR = new Creator<GenericActivityChangeEvent>()
	{
		public GenericActivityChangeEvent createFromParcel(Parcel in)
		{
			return new GenericActivityChangeEvent(in);
		}

		public GenericActivityChangeEvent[] newArray(int size)
		{
			return new GenericActivityChangeEvent[size];
		}
	};

	/**
	 * Leaves the identifier null.
	 */
	public GenericActivityChangeEvent()
	{
	}

	/**
	 * @param aTechnicalIdentifier - The local persistence technical identifier of the activity
	 */
	public GenericActivityChangeEvent(Long aTechnicalIdentifier)
	{
		this.technicalIdentifier = aTechnicalIdentifier;
	}

	public GenericActivityChangeEvent(Parcel parcel)
	{
		// A null identifier survives the round trip, because writeValue records null as its own
		// type.
		this.technicalIdentifier = (Long) parcel.readValue(null);
	}

	/**
	 * @see android.os.Parcelable#describeContents()
	 */
	public int describeContents()
	{
		return 0;
	}

	public Long getTechnicalIdentifier()
	{
		return this.technicalIdentifier;
	}

	public void setTechnicalIdentifier(Long aTechnicalIdentifier)
	{
		this.technicalIdentifier = aTechnicalIdentifier;
	}

	/**
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	public void writeToParcel(Parcel parcel, int flags)
	{
		// This is the only value written. The Parcel constructor reads exactly one value back, so
		// adding a field means changing both.
		parcel.writeValue(this.technicalIdentifier);
	}
}
