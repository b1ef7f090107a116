package com.soldatro.application.player.core.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable event asking the user for a new weight: the owner account and the weight known so
 * far (-1.0 when there is none).
 */
public class WeightIssueEvent implements Parcelable
{
	/*
	 * FIELDS
	 */

	public static final String ACTION_NAME = WeightIssueEvent.class.getName();

	/**
	 * The referential identifier of the owner account
	 */
	private String ownerReferentialAccountTechnicalIdentifier;

	/**
	 * The weight known so far
	 */
	private Double previousWeightValue;

	/*
	 * required by Parcelable interface
	 */
	public static final Creator<WeightIssueEvent> CREATOR = new Creator<WeightIssueEvent>()
	{
		// Android finds this field by name when it unparcels the event, so it must stay public,
		// static and named CREATOR.
		public WeightIssueEvent createFromParcel(Parcel in)
		{
			return new WeightIssueEvent(in);
		}

		public WeightIssueEvent[] newArray(int size)
		{
			return new WeightIssueEvent[size];
		}
	};

	/**
	 * Both fields stay null until they are set.
	 */
	public WeightIssueEvent()
	{
	}

	/**
	 * @param anOwnerReferentialAccountTechnicalIdentifier - The referential identifier of the owner account
	 * @param aPreviousWeightValue - The weight known so far
	 */
	public WeightIssueEvent(String anOwnerReferentialAccountTechnicalIdentifier, Double aPreviousWeightValue)
	{
		this.ownerReferentialAccountTechnicalIdentifier = anOwnerReferentialAccountTechnicalIdentifier;
		this.previousWeightValue = aPreviousWeightValue;
	}

	/**
	 * Fields are read in the order writeToParcel writes them.
	 */
	public WeightIssueEvent(Parcel parcel)
	{
		this.ownerReferentialAccountTechnicalIdentifier = (String) parcel.readValue(null);
		// A Double is written as a boxed primitive, so a null class loader is enough to read it
		// back.
		this.previousWeightValue = (Double) parcel.readValue(null);
	}

	/**
	 * @see android.os.Parcelable#describeContents()
	 */
	public int describeContents()
	{
		// 0 because the parcel carries no file descriptor.
		return 0;
	}

	public String getOwnerReferentialAccountTechnicalIdentifier()
	{
		return this.ownerReferentialAccountTechnicalIdentifier;
	}

	public Double getPreviousWeightValue()
	{
		return this.previousWeightValue;
	}

	public void setOwnerReferentialAccountTechnicalIdentifier(String anOwnerReferentialAccountTechnicalIdentifier)
	{
		this.ownerReferentialAccountTechnicalIdentifier = anOwnerReferentialAccountTechnicalIdentifier;
	}

	public void setPreviousWeightValue(Double aPreviousWeightValue)
	{
		this.previousWeightValue = aPreviousWeightValue;
	}

	/**
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	public void writeToParcel(Parcel parcel, int flags)
	{
		// Order must match the Parcel constructor.
		parcel.writeValue(this.ownerReferentialAccountTechnicalIdentifier);
		parcel.writeValue(this.previousWeightValue);
	}
}
