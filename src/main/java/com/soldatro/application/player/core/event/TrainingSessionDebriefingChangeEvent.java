package com.soldatro.application.player.core.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable event broadcast when a training session debriefing is stored or changed locally.
 */
public class TrainingSessionDebriefingChangeEvent implements Parcelable
{
	/*
	 * FIELDS
	 */

	public static final String ACTION_NAME = TrainingSessionDebriefingChangeEvent.class.getName();

	/**
	 * The local persistence technical identifier of the debriefing
	 */
	private Long technicalIdentifier;

	/**
	 * The referential identifier of the debriefing
	 */
	private String referentialTrainingSessionDebriefingID;

	/**
	 * The referential identifier of the person who performed the training
	 */
	private String personReferentialID;

	/*
	 * required by Parcelable interface
	 */
	public static final Creator<TrainingSessionDebriefingChangeEvent> CREATOR = new Creator<TrainingSessionDebriefingChangeEvent>()
	{
		// Android finds this field by name when it unparcels the event, so it must stay public,
		// static and named CREATOR.
		public TrainingSessionDebriefingChangeEvent createFromParcel(Parcel in)
		{
			return new TrainingSessionDebriefingChangeEvent(in);
		}

		public TrainingSessionDebriefingChangeEvent[] newArray(int size)
		{
			return new TrainingSessionDebriefingChangeEvent[size];
		}
	};

	/**
	 * All three fields stay null until they are set.
	 */
	public TrainingSessionDebriefingChangeEvent()
	{
	}

	/**
	 * @param aTechnicalIdentifier - The local persistence technical identifier of the debriefing
	 * @param aReferentialTrainingSessionDebriefingID - The referential identifier of the debriefing
	 * @param aPersonReferentialID - The referential identifier of the person who performed the training
	 */
	public TrainingSessionDebriefingChangeEvent(Long aTechnicalIdentifier, String aReferentialTrainingSessionDebriefingID, String aPersonReferentialID)
	{
		this.technicalIdentifier = aTechnicalIdentifier;
		this.referentialTrainingSessionDebriefingID = aReferentialTrainingSessionDebriefingID;
		this.personReferentialID = aPersonReferentialID;
	}

	/**
	 * Fields are read in the order writeToParcel writes them.
	 */
	public TrainingSessionDebriefingChangeEvent(Parcel parcel)
	{
		// The two String reads have the same type. Swapping them in either method would not fail
		// any cast; it would silently exchange the debriefing id and the person id.
		this.technicalIdentifier = (Long) parcel.readValue(null);
		this.referentialTrainingSessionDebriefingID = (String) parcel.readValue(null);
		this.personReferentialID = (String) parcel.readValue(null);
	}

	/**
	 * @see android.os.Parcelable#describeContents()
	 */
	public int describeContents()
	{
		// 0 because the parcel carries no file descriptor.
		return 0;
	}

	public String getPersonReferentialID()
	{
		return this.personReferentialID;
	}

	public String getReferentialTrainingSessionDebriefingID()
	{
		return this.referentialTrainingSessionDebriefingID;
	}

	public Long getTechnicalIdentifier()
	{
		return this.technicalIdentifier;
	}

	public void setPersonReferentialID(String aPersonReferentialID)
	{
		this.personReferentialID = aPersonReferentialID;
	}

	public void setReferentialTrainingSessionDebriefingID(String aReferentialTrainingSessionDebriefingID)
	{
		this.referentialTrainingSessionDebriefingID = aReferentialTrainingSessionDebriefingID;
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
		parcel.writeValue(this.referentialTrainingSessionDebriefingID);
		// Each writeValue accepts null, so any of the three ids may be absent.
		parcel.writeValue(this.personReferentialID);
	}
}
