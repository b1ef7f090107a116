package com.soldatro.application.player.core.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldatro.core.domain.model.agreement.CommitmentStatus;

/**
 * Parcelable event broadcast when an assistance contract is stored locally. ACTION_NAME is the fully
 * qualified class name, so moving the class changes it.
 */
public class AssistanceContractChangeEvent implements Parcelable
{
	/*
	 * FIELDS
	 */

	public static final String ACTION_NAME = AssistanceContractChangeEvent.class.getName();

	/**
	 * The local persistence technical identifier of the contract
	 */
	private Long technicalIdentifier;

	/**
	 * The referential identifier of the contract
	 */
	private String contractId;

	/**
	 * The referential account identifier of the contract beneficiary
	 */
	private String beneficiaryAccountReferentialID;

	/**
	 * The contract status
	 */
	private CommitmentStatus status;

	/*
	 * required by Parcelable interface
	 */
	public static final Creator<AssistanceContractChangeEvent> CREATOR = new Creator<AssistanceContractChangeEvent>()
	{
		// Receivers rebuild the broadcast event through this creator.
		public AssistanceContractChangeEvent createFromParcel(Parcel in)
		{
			return new AssistanceContractChangeEvent(in);
		}

		public AssistanceContractChangeEvent[] newArray(int size)
		{
			return new AssistanceContractChangeEvent[size];
		}
	};

	/**
	 * Leaves every field null.
	 */
	public AssistanceContractChangeEvent()
	{
	}

	/**
	 * @param aTechnicalIdentifier - The local persistence technical identifier of the contract
	 * @param aContractId - The referential identifier of the contract
	 * @param aBeneficiaryAccountReferentialID - The referential account identifier of the beneficiary
	 * @param aStatus - The contract status
	 */
	public AssistanceContractChangeEvent(Long aTechnicalIdentifier, String aContractId, String aBeneficiaryAccountReferentialID, CommitmentStatus aStatus)
	{
		this.technicalIdentifier = aTechnicalIdentifier;
		this.contractId = aContractId;
		this.beneficiaryAccountReferentialID = aBeneficiaryAccountReferentialID;
		// Values are stored as given, and none is checked for null.
		this.status = aStatus;
	}

	/**
	 * Fields are read in the order writeToParcel writes them.
	 */
	public AssistanceContractChangeEvent(Parcel parcel)
	{
		// readValue returns null wherever writeValue wrote null, so every field may arrive null.
		this.technicalIdentifier = (Long) parcel.readValue(null);
		this.contractId = (String) parcel.readValue(null);
		this.beneficiaryAccountReferentialID = (String) parcel.readValue(null);
		// CommitmentStatus is Serializable, so writeValue and readValue carry it.
		this.status = (CommitmentStatus) parcel.readValue(null);
	}

	/**
	 * @see android.os.Parcelable#describeContents()
	 */
	public int describeContents()
	{
		// No field holds a file descriptor, so there are no special contents to report.
		return 0;
	}

	public String getBeneficiaryAccountReferentialID()
	{
		return this.beneficiaryAccountReferentialID;
	}

	public String getContractId()
	{
		return this.contractId;
	}

	public CommitmentStatus getStatus()
	{
		return this.status;
	}

	public Long getTechnicalIdentifier()
	{
		return this.technicalIdentifier;
	}

	public void setBeneficiaryAccountReferentialID(String aBeneficiaryAccountReferentialID)
	{
		this.beneficiaryAccountReferentialID = aBeneficiaryAccountReferentialID;
	}

	public void setContractId(String aContractId)
	{
		this.contractId = aContractId;
	}

	public void setStatus(CommitmentStatus aStatus)
	{
		this.status = aStatus;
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
		parcel.writeValue(this.contractId);
		parcel.writeValue(this.beneficiaryAccountReferentialID);
		// A new field must be written here and read at the same position in the Parcel
		// constructor, or every later read shifts.
		parcel.writeValue(this.status);
	}
}
