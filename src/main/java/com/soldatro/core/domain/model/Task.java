package com.soldatro.core.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.util.TimeConverter;

import java.util.Date;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * A Task
 * 
 * A Task is an activity than we can plan 
 * in the next
 */
@JsonTypeName("Task")
@JsonTypeInfo(
	use = JsonTypeInfo.Id.NAME,
	include = JsonTypeInfo.As.PROPERTY,
	property = "type",
	defaultImpl = Task.class)
public class Task implements DomainObject
{

	/**
	 * Kept at 1 so stored serialized tasks stay readable while the field layout stays compatible.
	 */
	private static final long serialVersionUID = 1L;


	/* MODEL */
	/**
	 * An Unique Identifier
	 *
	 * @see DomainObject
	 * @see MongoId
	 * @see MongoObjectId
	 */
	@MongoId
	@MongoObjectId
	private String id;

	/* MODEL */
	/**
	 * Status of the task
	 *
	 */
	private Status status;

	/* MODEL */
	/**
	 * About the activity to do
	 */
	private GenericActivityModel activity;
	
	/* WORK */
	/**
	 * Last upgrade of this task
	 */
	private Date lastUpgrade;

	/**
	 * By default a task is ToDo
	 */
	public Task(){
		toDo();
	}

	/**
	 * The id of the task
	 */
	@Override
	public String getId()
	{
		return this.id;
	}

	/**
	 * @param id
	 */
	@Override
	public void setId(String id)
	{
		this.id=id;
	}

	/**
	 * @return the status
	 */
	public Status getStatus() {
		return status;
	}


	/**
	 * @return the activity
	 */
	public GenericActivityModel getActivity() {
		return activity;
	}


	/**
	 * @param activity the activity to set
	 */
	public void setActivity(GenericActivityModel activity) {
		this.activity = activity;
	}


	/**
	 * @return the lastUpgrade
	 */
	public Date getLastUpgrade() {
		return lastUpgrade;
	}


	/**
	 * @param lastUpgrade the lastUpgrade to set
	 */
	public void setLastUpgrade(Date lastUpgrade) {
		this.lastUpgrade = lastUpgrade;
	}


	/**
	 * @param status the status to set
	 */
	public void setStatus(Status status) {
		this.status = status;
		// a finalized task stamps its activity with the current time
		if(status == Status.FINALIZED
				&& getActivity() != null ) {
			// The activity is stamped on every call with FINALIZED, including repeated ones and
			// the one made by merge, so the time reflects the latest call.
			getActivity().setAt(TimeConverter.getNow());
		}
	}
	
	@JsonIgnore
	public void toDo(){
		setStatus(Status.TODO);
	}
	
	@JsonIgnore
	public void inProgress(){
		setStatus(Status.IN_PROGRESS);	
	}
	
	
	/**
	 * Valid the task
	 */
	@JsonIgnore
	public void finalized(){
		setStatus(Status.FINALIZED);
	}

	/**
	 * Merge informations of the other Task
	 *
	 * @param other
	 */
	@JsonIgnore
	public void merge(final Task other) {

		if(other != null) {
			if(other.getStatus() != null) {
				// Copying a FINALIZED status from the other task restamps this task's activity
				// time, because merge goes through setStatus.
				setStatus(other.getStatus());
			}
			// The activity is merged before lastUpgrade, and null fields in the other task never
			// overwrite values already held here.
			if(other.getActivity() != null) {
				if(getActivity() != null) {
					getActivity().merge(other.getActivity());
				}else {
					// The other task's activity object is shared rather than copied once it is set
					// here.
					setActivity(other.getActivity());
				}
			}
			if(other.getLastUpgrade() != null) {
				setLastUpgrade(other.getLastUpgrade());
			}
		}
	}

	/**
	 * Status state if a task
	 *
	 */
	public static enum Status {
		TODO,
		IN_PROGRESS,
		FINALIZED;

		@Override
		public String toString() {
			// toString returns the constant name, so the text form matches what valueOf accepts.
			return this.name();
		}

	};
	
	
}
