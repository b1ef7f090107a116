/*
 * Serializable carrier for one weight reading tied to an owner account: the value, its unit label
 * and when it changed. The four-argument constructor requires the account id and uses the current
 * time when no date is given. The no-argument constructor plus the setters leave every field open
 * to null, so objects built that way get neither guarantee. The persistence and person identifiers
 * are never set by a constructor, only through their setters.
 */
package com.soldatro.core.event;

import com.soldatro.core.util.TimeConverter;

import java.io.Serializable;
import java.util.Date;

public class WeightChangeMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Stays null until setLocalPersistenceTechnicalIdentifier is called.
	 */
	private Long localPersistenceTechnicalIdentifier;
	private String ownerReferentialPersonTechnicalIdentifier;
	private String ownerReferentialAccountTechnicalIdentifier;
	private Double currentWeightValue;
	private Date dateOfChange;
	private String weightUnitLabel;
	
	/**
	 * All fields stay null here, so the account-id check and the date default of the other
	 * constructor do not apply.
	 */
	public WeightChangeMessage(){
	}

	public WeightChangeMessage(String ownerReferentialAccountTechnicalIdentifier,
			Double currentWeightValue,
			String weightUnitLabel,
			Date dateOfChange) throws IllegalArgumentException {
		super();
		// Only the account id is checked; a null weight value or unit label is stored as given.
		if (ownerReferentialAccountTechnicalIdentifier == null) throw new IllegalArgumentException("The owner account id must be defined !");
		this.ownerReferentialAccountTechnicalIdentifier = ownerReferentialAccountTechnicalIdentifier;
		this.currentWeightValue = currentWeightValue;
		this.dateOfChange = dateOfChange;
		this.weightUnitLabel = weightUnitLabel;
		// A missing date becomes the construction time, so this constructor always yields a
		// non-null dateOfChange; a later setDateOfChange(null) can still clear it.
		if (this.dateOfChange == null) {
			this.dateOfChange = TimeConverter.getNow();
		}
	}

	public Double getCurrentWeightValue() {
		return currentWeightValue;
	}

	public Date getDateOfChange() {
		return dateOfChange;
	}

	public Long getLocalPersistenceTechnicalIdentifier() {
		return localPersistenceTechnicalIdentifier;
	}

	public String getOwnerReferentialAccountTechnicalIdentifier() {
		return ownerReferentialAccountTechnicalIdentifier;
	}

	public String getOwnerReferentialPersonTechnicalIdentifier() {
		return ownerReferentialPersonTechnicalIdentifier;
	}

	public String getWeightUnitLabel() {
		return weightUnitLabel;
	}

	public void setCurrentWeightValue(Double currentWeightValue) {
		this.currentWeightValue = currentWeightValue;
	}

	public void setDateOfChange(Date dateOfChange) {
		this.dateOfChange = dateOfChange;
	}

	public void setLocalPersistenceTechnicalIdentifier(
			Long localPersistenceTechnicalIdentifier) {
		this.localPersistenceTechnicalIdentifier = localPersistenceTechnicalIdentifier;
	}

	public void setOwnerReferentialAccountTechnicalIdentifier(
			String ownerReferentialAccountTechnicalIdentifier) {
		this.ownerReferentialAccountTechnicalIdentifier = ownerReferentialAccountTechnicalIdentifier;
	}

	public void setOwnerReferentialPersonTechnicalIdentifier(
			String ownerReferentialPersonTechnicalIdentifier) {
		this.ownerReferentialPersonTechnicalIdentifier = ownerReferentialPersonTechnicalIdentifier;
	}

	public void setWeightUnitLabel(String weightUnitLabel) {
		this.weightUnitLabel = weightUnitLabel;
	}
	
	
}
