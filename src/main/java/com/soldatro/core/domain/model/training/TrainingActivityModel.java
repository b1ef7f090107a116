/*
 * Adds training data to a generic activity result: a debriefing or a reference to one, the felt
 * physical condition, difficulty, earned points and an assessment flag. equals narrows the
 * parent's equality using debriefing data. merge overlays the non-null values of another model
 * onto this one.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.GenericActivityModel;
import com.soldatro.core.domain.model.monitoring.measure.FeelingLevelDTO;
import com.soldatro.core.domain.model.monitoring.measure.PhysicalFeelingDTO;
import com.soldatro.core.domain.model.monitoring.measure.TrainingSessionDebriefingDTO;

/**
 * Part of result of a Physical Activity : Training form for Training wise data.
 */
@JsonTypeName("TrainingActivityModel")
public class TrainingActivityModel extends GenericActivityModel {
	
	private static final long serialVersionUID = 1L;

	/**
	 * equals falls back to this ID when the two sides do not both carry debriefing objects.
	 */
	private Long trainingSessionDebriefingID; //Reference another TrainingSessionDebriefing when your already done or checked.
	
	private TrainingSessionDebriefingDTO debriefing; //Form data about execution of the related ActivityTraining 
	
	private PhysicalFeelingDTO currentPhysicalFeeling; //Feeling perception about your physical condition before or after a Training Activity session. 
	
	private FeelingLevelDTO difficultyLevel; //Appreciation of global difficulty of the Training session.
	
	private Integer winPointsQuantity; //Allowed points delivered.
	
	/**
	 * A plain boolean, so merge always copies it, unlike the nullable fields.
	 */
	private boolean isAssessment = false; //true if this activity is an assessment. 

	@Override
	public boolean equals(Object otherTrainingActivityModel) {
		
		
		// Starts from the parent's verdict; the steps below can keep a true or turn it into false,
		// never the reverse.
		boolean result = super.equals(otherTrainingActivityModel);
		
		if(result){
			
			// isAssignableFrom also accepts subclasses of this type.
			if(otherTrainingActivityModel != null && TrainingActivityModel.class.isAssignableFrom(otherTrainingActivityModel.getClass())){
				TrainingActivityModel temp = (TrainingActivityModel) otherTrainingActivityModel;			
				// Debriefing objects win over IDs: equal debriefings with IDs 1 and 2 still
				// compare equal. If neither pair is set on both sides, the parent's result stands.
				if(this.getDebriefing() != null &&  temp.getDebriefing() != null){
					result = this.getDebriefing().equals(temp.getDebriefing());
				}
				else if(this.getTrainingSessionDebriefingID() != null &&  temp.getTrainingSessionDebriefingID() != null){
					result = this.getTrainingSessionDebriefingID().equals(temp.getTrainingSessionDebriefingID());
				}
			}
			else
				result = false;
		}
		
		return result; 
	}

	
	public PhysicalFeelingDTO getCurrentPhysicalFeeling() {
		return currentPhysicalFeeling;
	}

	public TrainingSessionDebriefingDTO getDebriefing() {
		return debriefing;
	}

	public FeelingLevelDTO getDifficultyLevel() {
		return difficultyLevel;
	}


	public Long getTrainingSessionDebriefingID() {
		return trainingSessionDebriefingID;
	}

	public Integer getWinPointsQuantity() {
		return winPointsQuantity;
	}

	public boolean isAssessment() {
		return this.isAssessment;
	}
	
	/**
	 * Merging of Activity data done with an other same Activity data.
	 * 
	 */
	@JsonIgnore
	public void merge(TrainingActivityModel otherToPerformActivityModel){
		
		// The parent's fields are merged first, even when the argument is null.
		super.merge(otherToPerformActivityModel);
		
		if(otherToPerformActivityModel != null){
			
			// Only non-null values overwrite, so merging a model that carries only
			// winPointsQuantity=10 changes just the points.
			if(otherToPerformActivityModel.getTrainingSessionDebriefingID() != null)
				this.setTrainingSessionDebriefingID(otherToPerformActivityModel.getTrainingSessionDebriefingID());
			
			if(otherToPerformActivityModel.getDebriefing() != null)
				this.setDebriefing(otherToPerformActivityModel.getDebriefing());
			
			if(otherToPerformActivityModel.getCurrentPhysicalFeeling() != null)
				this.setCurrentPhysicalFeeling(otherToPerformActivityModel.getCurrentPhysicalFeeling());
			
			if(otherToPerformActivityModel.getDifficultyLevel() != null)
				this.setDifficultyLevel(otherToPerformActivityModel.getDifficultyLevel());
			
			if(otherToPerformActivityModel.getWinPointsQuantity() != null)
				this.setWinPointsQuantity(otherToPerformActivityModel.getWinPointsQuantity());
			
			// Copied without a check, so merging a non-assessment model clears a true flag.
			this.setAssessment(otherToPerformActivityModel.isAssessment());
		}
	}
	
	public void setAssessment(boolean isAssessment){
		this.isAssessment = isAssessment;
	}

	public void setCurrentPhysicalFeeling(PhysicalFeelingDTO currentPhysicalFeeling) {
		this.currentPhysicalFeeling = currentPhysicalFeeling;
	}

	public void setDebriefing(TrainingSessionDebriefingDTO debriefing) {
		this.debriefing = debriefing;
	}
	
	public void setDifficultyLevel(FeelingLevelDTO difficultyLevel) {
		this.difficultyLevel = difficultyLevel;
	}



	public void setTrainingSessionDebriefingID(Long trainingSessionDebriefingID) {
		this.trainingSessionDebriefingID = trainingSessionDebriefingID;
	}


	public void setWinPointsQuantity(Integer winPointsQuantity) {
		this.winPointsQuantity = winPointsQuantity;
	}

}
