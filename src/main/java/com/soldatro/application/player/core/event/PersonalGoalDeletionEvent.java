package com.soldatro.application.player.core.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldatro.core.domain.model.goals.PersonalGoal;

/**
 * Parcelable event broadcast when the user chooses why a personal goal is closed. The goal travels
 * as a Serializable copy, so receivers get their own instance.
 */
public class PersonalGoalDeletionEvent implements Parcelable
{
	/**
	 * Why the goal is closed
	 */
	public static enum Cause
	{
		Abandoned,
		AchievedWithSuccess,
		PartiallyAchieved
	}

	/*
	 * FIELDS
	 */

	public static final String ACTION_NAME = PersonalGoalDeletionEvent.class.getName();

	/**
	 * The goal to close
	 */
	private PersonalGoal goal;

	/**
	 * Why the goal is closed; null when not set
	 */
	private Cause why;

	/*
	 * required by Parcelable interface
	 */
	public static final Creator<PersonalGoalDeletionEvent> CREATOR = new Creator<PersonalGoalDeletionEvent>()
	{
		// Android finds this field by name when it unparcels the event, so it must stay public,
		// static and named CREATOR.
		public PersonalGoalDeletionEvent createFromParcel(Parcel in)
		{
			return new PersonalGoalDeletionEvent(in);
		}

		public PersonalGoalDeletionEvent[] newArray(int size)
		{
			return new PersonalGoalDeletionEvent[size];
		}
	};

	/**
	 * The goal and the cause stay null until they are set.
	 */
	public PersonalGoalDeletionEvent()
	{
	}

	/**
	 * @param aGoal - The goal to close
	 */
	public PersonalGoalDeletionEvent(PersonalGoal aGoal)
	{
		this.goal = aGoal;
	}

	/**
	 * Fields are read in the order writeToParcel writes them; the cause travels by name.
	 */
	public PersonalGoalDeletionEvent(Parcel parcel)
	{
		this.goal = (PersonalGoal) parcel.readSerializable();
		String causeName = (String) parcel.readValue(null);
		// A name that matches no Cause constant makes valueOf throw, so renaming a constant breaks
		// parcels written under the old name; reordering the constants is harmless.
		this.why = causeName != null ? Cause.valueOf(causeName) : null;
	}

	/**
	 * @see android.os.Parcelable#describeContents()
	 */
	public int describeContents()
	{
		// 0 because the parcel carries no file descriptor.
		return 0;
	}

	public PersonalGoal getGoal()
	{
		return this.goal;
	}

	public Cause getWhy()
	{
		return this.why;
	}

	public void setGoal(PersonalGoal aGoal)
	{
		this.goal = aGoal;
	}

	public void setWhy(Cause aCause)
	{
		this.why = aCause;
	}

	/**
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	public void writeToParcel(Parcel parcel, int flags)
	{
		// Order must match the Parcel constructor.
		parcel.writeSerializable(this.goal);
		parcel.writeValue(this.why != null ? this.why.name() : null);
	}
}
