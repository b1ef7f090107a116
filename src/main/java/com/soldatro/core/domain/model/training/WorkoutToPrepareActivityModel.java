package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.GenericActivityModel;
import com.soldatro.core.domain.model.ToPerformActivityModel;

import java.util.Date;

/**
 * <p>
 * Work to execute, at healthclub place, with customer 
 * so it's a (face-to-face) activity (with additional sport material or not). 
 * In this model, we need to defined "what the possible" workout is(or could be).
 * <p>
 * it is based on similar dailyWorkoutModel, so we will follow the same approach
 * but we could include some related data to sport session to organize
 * <br>
 * Like exercise and tsession model trainings it is a kind of "potential activity or event or cross between them"
 */
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, property = "type", use = JsonTypeInfo.Id.NAME, defaultImpl = WorkoutToPrepareActivityModel.class)
@JsonSubTypes({
		// Payloads with no "type" property, or an unknown-free default, deserialize as this class
		// through defaultImpl; a subtype is only chosen when "type" names it here.
		@JsonSubTypes.Type(value = PreparedWorkoutToCustomizeActivityModel.class, name = "PreparedWorkoutToCustomizeActivityModel") })
@JsonTypeName("WorkoutToPrepareActivityModel")
public class WorkoutToPrepareActivityModel extends ToPerformActivityModel {

	private static final long serialVersionUID = 1L;
	/**
	 * fitting with the session date for the workout, we would know what is the workout
	 * to prepare 
	 */
	private Date sessionBookingDateToPrepare;
	/**
	 * the person doing presentation to beneficiary, and managing the first technical view and targeting
	 * on possible workout development  
	 */
 	private String stakeholderPersonReferentialId;
	/**
	 * just a bulk sum...during the analysis , a group of exercises will be put 
	 * into a serie 
	 * and to cumulate laps on quantities and rythm and capabilities , an equivalence may be changed 
	 * so, we consider just a similar (static) equivalence  
	 */
	private Double workoutTargetedDurationInHours; 
	// Together with the stakeholder id, this id makes two instances equal in equals() when both
	// sides have it set, even if the parent comparison said otherwise.
	private String beneficiaryAccountReferentialId; 
	// Primitive, so it defaults to false and merge() cannot tell "unset" from "false".
	private boolean freeOfCharge; 

	public WorkoutToPrepareActivityModel() {
		super();
	}

	@Override
	public boolean equals(Object obj) {

		// The parent result is kept as the answer unless the id rule below applies; the id rule is
		// only tried when the parent already returned true.
		boolean equals = super.equals(obj);

		// Subclasses of this model pass this check too, so a subtype instance can compare equal to
		// a base instance.
		if (equals && obj != null && WorkoutToPrepareActivityModel.class.isAssignableFrom(obj.getClass())) {
			WorkoutToPrepareActivityModel others = (WorkoutToPrepareActivityModel) obj;

			// All four ids must be non-null; if any is null the parent result stands unchanged.
			if (this.getStakeholderPersonReferentialId() != null && others.getStakeholderPersonReferentialId() != null
					&& this.getStakeholderPersonReferentialId().equals(others.getStakeholderPersonReferentialId())
					&& this.getBeneficiaryAccountReferentialId() != null && others.getBeneficiaryAccountReferentialId() != null
					&& this.getBeneficiaryAccountReferentialId().equals(others.getBeneficiaryAccountReferentialId())) {
				return true;
			}
		}

		return equals;
	}

	public String getBeneficiaryAccountReferentialId() { 
		return beneficiaryAccountReferentialId;
	}

	/**
	 * @return the sessionBookingDateToPrepare
	 */
	public Date getSessionBookingDateToPrepare() {
		return sessionBookingDateToPrepare;
	}

	public String getStakeholderPersonReferentialId() {
		return stakeholderPersonReferentialId;
	}

 

	/**
	 * @return the workoutTargetedDurationInHours
	 */
	public Double getWorkoutTargetedDurationInHours() {
		return workoutTargetedDurationInHours;
	}
	
	  /**
	    * Getter 
	    **/
	public boolean isFreeOfCharge() {
		return freeOfCharge;
	}

	// Excluded from JSON handling so the mapper never treats merge as a property.
	@JsonIgnore
	@Override
	public void merge(GenericActivityModel model) {

		// The parent fields are merged first, then the fields of this level on top.
		super.merge(model);

		// A model of another kind only gets the parent merge; the fields of this level stay
		// untouched.
		if (model != null && WorkoutToPrepareActivityModel.class.isAssignableFrom(model.getClass())) {
			WorkoutToPrepareActivityModel others = (WorkoutToPrepareActivityModel) model;

			// Null values in the incoming model never erase existing values, so merge only fills
			// or overwrites.
			if (others.getStakeholderPersonReferentialId() != null) {
				this.setStakeholderPersonReferentialId(others.getStakeholderPersonReferentialId());
			}
			if (others.getBeneficiaryAccountReferentialId() != null) {
				this.setBeneficiaryAccountReferentialId(others.getBeneficiaryAccountReferentialId());
			}
			if (others.getSessionBookingDateToPrepare() != null) {
				this.setSessionBookingDateToPrepare(others.getSessionBookingDateToPrepare());
			}
			
			if (others.getWorkoutTargetedDurationInHours() != null) {
				this.setWorkoutTargetedDurationInHours(others.getWorkoutTargetedDurationInHours()); 
			}
			
			// Always copied, because a primitive has no null: merging a model built with the
			// default constructor resets this flag to false.
			this.setFreeOfCharge(others.isFreeOfCharge());
		}

	}

	public void setBeneficiaryAccountReferentialId(String beneficiaryAccountReferentialId) {
		this.beneficiaryAccountReferentialId = beneficiaryAccountReferentialId;
	}

    /**
     * Setter freeOfCharge
	 * @param freeOfCharge 
    **/
	public void setFreeOfCharge(boolean freeOfCharge) {
		this.freeOfCharge = freeOfCharge;
	}

	/**
	 * @param sessionBookingDateToPrepare the sessionBookingDateToPrepare to set
	 */
	public void setSessionBookingDateToPrepare(Date sessionBookingDateToPrepare) {
		this.sessionBookingDateToPrepare = sessionBookingDateToPrepare;
	}

	public void setStakeholderPersonReferentialId(String stakeholderPersonReferentialId) {
		this.stakeholderPersonReferentialId = stakeholderPersonReferentialId;
	}

	/**
	 * @param workoutTargetedDurationInHours the workoutTargetedDurationInHours to set
	 */
	public void setWorkoutTargetedDurationInHours(Double workoutTargetedDurationInHours) {
		this.workoutTargetedDurationInHours = workoutTargetedDurationInHours;
	}

}
