/*
 * Carries one change notification (a data key, a change priority, a payload and the kind of
 * change) that Android can pass between components as a Parcelable. writeToParcel writes the four
 * fields as untyped values, and the Parcel constructor, reached through CREATOR, reads them back
 * in the same order, so the two lists must stay aligned. The kind of change defaults to CHANGED
 * when set through the no-argument constructor or through setAction.
 */
package com.soldatro.core.event;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CollaborationChildEvent implements Parcelable
  {
    /**
     * Action string, equal to the fully qualified class name.
     */
    public static final String ACTION_NAME = CollaborationChildEvent.class.getName();

	/*
	 * required by Parcelable interface
	 */
	public static final Creator<CollaborationChildEvent> CREATOR = new Creator<CollaborationChildEvent>()
	{
		public CollaborationChildEvent createFromParcel(Parcel in)
		  {
			return new CollaborationChildEvent(in);
		  }

		public CollaborationChildEvent[] newArray(int size)
		  {
			return new CollaborationChildEvent[size];
		  }
	  };

	private String dataKey;

	private Object changePriority;

	private Object data;

	private Action action;

	public CollaborationChildEvent()
	  {
		this.setAction(Action.CHANGED);
	  }

	/**
	 * Reads with a null class loader, in the order dataKey, changePriority, data, action. The
	 * action field is assigned directly here, so a null action that was written stays null.
	 */
	public CollaborationChildEvent(Parcel a_serializedForm)
	  {
		this.dataKey = ((String) a_serializedForm.readValue(null));
		this.changePriority = a_serializedForm.readValue(null);
		this.data = a_serializedForm.readValue(null);
		this.action = ((Action) a_serializedForm.readValue(null));
	  }

	/**
	 * @see android.os.Parcelable#describeContents()
	 */
	public int describeContents()
	  {
		return 0;
	  }

	public Action getAction()
	  {
		return this.action;
	  }

	/**
	 * @return the changePriority
	 */
	public Object getChangePriority()
	  {
		return this.changePriority;
	  }

	/**
	 * @return the data
	 */
	public Object getData()
	  {
		return this.data;
	  }

	public String getDataKey()
	  {
		return this.dataKey;
	  }

	/**
	 * @param a_action the action to set
	 */
	public void setAction(Action a_action)
	  {
		// A null argument falls back to CHANGED, so a value set through this method is never null.
		this.action = a_action;

		if (this.action == null)
		  {
			this.action = Action.CHANGED;
		  }
	  }

	/**
	 * @param a_changePriority the changePriority to set
	 */
	public void setChangePriority(Object a_changePriority)
	  {
		this.changePriority = a_changePriority;
	  }

	/**
	 * @param a_data the data to set
	 */
	public void setData(Object a_data)
	  {
		this.data = a_data;
	  }

	public void setDataKey(String a_dataKey)
	  {
		this.dataKey = a_dataKey;
	  }

	/**
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	public void writeToParcel(Parcel a_container, int a_flags)
	  {
		a_container.writeValue(this.dataKey);
		a_container.writeValue(this.changePriority);
		a_container.writeValue(this.data);
		a_container.writeValue(this.action);
	  }

	@SuppressWarnings("serial")
	public enum Action implements Serializable
	  {
		CHANGED, REMOVED, MOVED, ADDED
	  }
  }
