package com.soldatro.application.player.core.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable event broadcast when an activity to perform is created, updated or deleted locally.
 * It shares its extra key with GenericActivityChangeEvent, so receivers tell the two apart by
 * ACTION_NAME.
 */
public class GenericActivityToPerformEvent implements Parcelable
{
	/**
	 * What happened to the activity to perform
	 */
	public static enum ActionPerformed
	{
		/**
		 * Constants travel by name, so reordering them is harmless but renaming breaks reading a
		 * parcel that holds the old name.
		 */
		CREATED,
		UPDATED,
		DELETED
	}

	/*
	 * FIELDS
	 */

	public static final String ACTION_NAME = GenericActivityToPerformEvent.class.getName();

	/**
	 * The local persistence technical identifier of the activity to perform
	 */
	private Long technicalIdentifier;

	/**
	 * What happened to the activity; null when not set
	 */
	private ActionPerformed action;

	/*
	 * required by Parcelable interface
	 */
	public static final Creator<GenericActivityToPerformEvent> CREATOR = new Creator<GenericActivityToPerformEvent>()
	{
		public GenericActivityToPerformEvent createFromParcel(Parcel in)
		{
			return new GenericActivityToPerformEvent(in);
		}

		public GenericActivityToPerformEvent[] newArray(int size)
		{
			return new GenericActivityToPerformEvent[size];
		}
	};

	public GenericActivityToPerformEvent()
	{
	}

	/**
	 * @param aTechnicalIdentifier - The local persistence technical identifier of the activity to perform
	 */
	public GenericActivityToPerformEvent(Long aTechnicalIdentifier)
	{
		// This constructor leaves the action null.
		this.technicalIdentifier = aTechnicalIdentifier;
	}

	/**
	 * Fields are read in the order writeToParcel writes them; the action travels by name.
	 */
	public GenericActivityToPerformEvent(Parcel parcel)
	{
		this.technicalIdentifier = (Long) parcel.readValue(null);
		String actionName = (String) parcel.readValue(null);
		// valueOf throws IllegalArgumentException for a name that matches no constant. A null name
		// gives a null action.
		this.action = actionName != null ? ActionPerformed.valueOf(actionName) : null;
	}

	/**
	 * @see android.os.Parcelable#describeContents()
	 */
	public int describeContents()
	{
		return 0;
	}

	public ActionPerformed getAction()
	{
		return this.action;
	}

	public Long getTechnicalIdentifier()
	{
		return this.technicalIdentifier;
	}

	public void setAction(ActionPerformed anAction)
	{
		this.action = anAction;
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
		// Order must match the Parcel constructor.
		parcel.writeValue(this.technicalIdentifier);
		// Sending the name rather than the ordinal means reordering or adding constants does not
		// change the decoded action.
		parcel.writeValue(this.action != null ? this.action.name() : null);
	}
}
