package com.soldatro.application.player.core.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldatro.core.domain.model.Task;

import java.util.Date;

/**
 * Parcelable event broadcast when a task is created, updated or deleted locally.
 */
public class TaskChangeEvent implements Parcelable
{
	/**
	 * What happened to the task
	 */
	public static enum ActionPerformed
	{
		CREATED,
		UPDATED,
		DELETED
	}

	/*
	 * FIELDS
	 */

	public static final String ACTION_NAME = TaskChangeEvent.class.getName();

	/**
	 * The local persistence technical identifier of the task
	 */
	private Long technicalIdentifier;

	/**
	 * The referential identifier of the task
	 */
	private String taskReferentialId;

	/**
	 * The task status
	 */
	private Task.Status taskStatus;

	/**
	 * The date the task activity is planned at; null when it has none
	 */
	private Date planedAt;

	/**
	 * What happened to the task; null when not set
	 */
	private ActionPerformed action;

	/*
	 * required by Parcelable interface
	 */
	public static final Creator<TaskChangeEvent> CREATOR = new Creator<TaskChangeEvent>()
	{
		// Android finds this field by name when it unparcels the event, so it must stay public,
		// static and named CREATOR.
		public TaskChangeEvent createFromParcel(Parcel in)
		{
			return new TaskChangeEvent(in);
		}

		public TaskChangeEvent[] newArray(int size)
		{
			return new TaskChangeEvent[size];
		}
	};

	/**
	 * Every field stays null until it is set.
	 */
	public TaskChangeEvent()
	{
	}

	/**
	 * @param aTechnicalIdentifier - The local persistence technical identifier of the task
	 * @param aTaskReferentialId - The referential identifier of the task
	 * @param aTaskStatus - The task status
	 * @param aPlanedAt - The date the task activity is planned at
	 */
	public TaskChangeEvent(Long aTechnicalIdentifier, String aTaskReferentialId, Task.Status aTaskStatus, Date aPlanedAt)
	{
		this.technicalIdentifier = aTechnicalIdentifier;
		this.taskReferentialId = aTaskReferentialId;
		this.taskStatus = aTaskStatus;
		this.planedAt = aPlanedAt;
	}

	/**
	 * Fields are read in the order writeToParcel writes them; the enums travel by name.
	 */
	public TaskChangeEvent(Parcel parcel)
	{
		// Boxed Long and String values are read with a null class loader, which is enough for
		// platform types; null values come back as null.
		this.technicalIdentifier = (Long) parcel.readValue(null);
		this.taskReferentialId = (String) parcel.readValue(null);
		String statusName = (String) parcel.readValue(null);
		// valueOf throws on a name that matches no Task.Status constant, so renaming a constant
		// breaks parcels written under the old name.
		this.taskStatus = statusName != null ? Task.Status.valueOf(statusName) : null;
		// writeValue sends a Date as a Serializable, so the receiver gets its own Date instance.
		this.planedAt = (Date) parcel.readValue(null);
		String actionName = (String) parcel.readValue(null);
		this.action = actionName != null ? ActionPerformed.valueOf(actionName) : null;
	}

	/**
	 * @see android.os.Parcelable#describeContents()
	 */
	public int describeContents()
	{
		// 0 because the parcel carries no file descriptor.
		return 0;
	}

	public ActionPerformed getAction()
	{
		return this.action;
	}

	public Date getPlanedAt()
	{
		return this.planedAt;
	}

	public String getTaskReferentialId()
	{
		return this.taskReferentialId;
	}

	public Task.Status getTaskStatus()
	{
		return this.taskStatus;
	}

	public Long getTechnicalIdentifier()
	{
		return this.technicalIdentifier;
	}

	public void setAction(ActionPerformed anAction)
	{
		this.action = anAction;
	}

	public void setPlanedAt(Date aPlanedAt)
	{
		this.planedAt = aPlanedAt;
	}

	public void setTaskReferentialId(String aTaskReferentialId)
	{
		this.taskReferentialId = aTaskReferentialId;
	}

	public void setTaskStatus(Task.Status aTaskStatus)
	{
		this.taskStatus = aTaskStatus;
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
		parcel.writeValue(this.taskReferentialId);
		parcel.writeValue(this.taskStatus != null ? this.taskStatus.name() : null);
		parcel.writeValue(this.planedAt);
		// Enums are written by name rather than ordinal, so reordering the constants does not
		// change what the receiver reads.
		parcel.writeValue(this.action != null ? this.action.name() : null);
	}
}
