package com.soldatro.application.player.core.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldatro.core.domain.model.IssueResponseDTO;
import com.soldatro.core.domain.model.commerce.AnswerToIssueModelActivityModel;

/**
 * Parcelable event broadcast when the user answers a question: the answer, the question it answers
 * and the technical id of the task that carried the question. The two models are Serializable and
 * travel as copies.
 */
public class QuestionResponseChangeEvent implements Parcelable
{
	/*
	 * FIELDS
	 */

	public static final String ACTION_NAME = QuestionResponseChangeEvent.class.getName();

	/**
	 * The answer given by the user
	 */
	private IssueResponseDTO userResponse;

	/**
	 * The question the answer belongs to
	 */
	private AnswerToIssueModelActivityModel originalInterview;

	/**
	 * The technical id of the task that carried the question
	 */
	private String originalTaskTechnicalId;

	/*
	 * required by Parcelable interface
	 */
	public static final Creator<QuestionResponseChangeEvent> CREATOR = new Creator<QuestionResponseChangeEvent>()
	{
		// Android finds this field by name when it unparcels the event, so it must stay public,
		// static and named CREATOR.
		public QuestionResponseChangeEvent createFromParcel(Parcel in)
		{
			return new QuestionResponseChangeEvent(in);
		}

		public QuestionResponseChangeEvent[] newArray(int size)
		{
			return new QuestionResponseChangeEvent[size];
		}
	};

	/**
	 * All three fields stay null until they are set.
	 */
	public QuestionResponseChangeEvent()
	{
	}

	/**
	 * @param aUserResponse - The answer given by the user
	 * @param anOriginalInterview - The question the answer belongs to
	 * @param anOriginalTaskTechnicalId - The technical id of the task that carried the question
	 */
	public QuestionResponseChangeEvent(IssueResponseDTO aUserResponse, AnswerToIssueModelActivityModel anOriginalInterview, String anOriginalTaskTechnicalId)
	{
		this.userResponse = aUserResponse;
		this.originalInterview = anOriginalInterview;
		this.originalTaskTechnicalId = anOriginalTaskTechnicalId;
	}

	/**
	 * Fields are read in the order writeToParcel writes them.
	 */
	public QuestionResponseChangeEvent(Parcel parcel)
	{
		// Both models come back through readSerializable. If the two reads are swapped, each cast
		// receives the other type and throws ClassCastException.
		this.userResponse = (IssueResponseDTO) parcel.readSerializable();
		this.originalInterview = (AnswerToIssueModelActivityModel) parcel.readSerializable();
		// The task id is read with a null class loader, which is enough for a String; a null id
		// travels as null.
		this.originalTaskTechnicalId = (String) parcel.readValue(null);
	}

	/**
	 * @see android.os.Parcelable#describeContents()
	 */
	public int describeContents()
	{
		// 0 because the parcel carries no file descriptor.
		return 0;
	}

	public AnswerToIssueModelActivityModel getOriginalInterview()
	{
		return this.originalInterview;
	}

	public String getOriginalTaskTechnicalId()
	{
		return this.originalTaskTechnicalId;
	}

	public IssueResponseDTO getUserResponse()
	{
		return this.userResponse;
	}

	public void setOriginalInterview(AnswerToIssueModelActivityModel anOriginalInterview)
	{
		this.originalInterview = anOriginalInterview;
	}

	public void setOriginalTaskTechnicalId(String anOriginalTaskTechnicalId)
	{
		this.originalTaskTechnicalId = anOriginalTaskTechnicalId;
	}

	public void setUserResponse(IssueResponseDTO aUserResponse)
	{
		this.userResponse = aUserResponse;
	}

	/**
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	public void writeToParcel(Parcel parcel, int flags)
	{
		// Order must match the Parcel constructor.
		parcel.writeSerializable(this.userResponse);
		parcel.writeSerializable(this.originalInterview);
		// writeValue accepts null, so the task id may be absent. It must stay last to match the
		// third read in the Parcel constructor.
		parcel.writeValue(this.originalTaskTechnicalId);
	}
}
