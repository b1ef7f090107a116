package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.environment.EquipmentDTO;
import com.soldatro.core.domain.model.environment.TrainingAreaDTO;
import com.soldatro.core.domain.model.training.HeartRateDTO;
import com.soldatro.core.domain.model.training.TrainingSessionDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

/**
 * This DTO gathers the elements of the [debriefing] aspect 
 * of the training session lifecycle.
 */
@JsonTypeName("TrainingSessionDebriefingDTO")
public class TrainingSessionDebriefingDTO implements Serializable {

	private static final long serialVersionUID = 1L;
		
	public static enum PerformedAssistanceType {
		/* The workout was performed in presence of a coach. */
		LIVE_COACHING, 
		
		/* The workout was performed with remote assistance. */
		REMOTE_COACHING, 
		
		/* The workout was performed without assistance. */
		PERSONAL_INITIATIVE;
	}
	
	private Long technicalIdentifier;	
	
	private String referentialTrainingSessionDebriefingID;
	
	/**
	 * Represent the global appreciation about the workoutSession execution given by the coach.
	 */
	private SatisfactionJudgmentDTO judgmentAboutPerformanceFromCoach;
	
	private boolean healthDiagnosisNeedToBeUpgrade = false;
	
	private boolean curvatureReportNeedToBeUpgrade = false;
	
	private Date executedTrainingSessionDate;
		
	private PerformedAssistanceType assistanceType; 
	
	private Integer winPointsQuantity;
	
	private Integer targetedPointsQuantity;
	
	private ArrayList<EquipmentDTO> used;
	
	private TrainingAreaDTO inAreaExecuted;
	
	private Double bodyFatPercentage;
	
	private Collection<MuscleGroupStiffnessFeelingDTO> stiffnessDebriefing;
	
	private TrainingSessionDTO executedTraining;
	
	private HeartRateDTO maxHeartRateSupported;
	
	private Date lastModified;
	
	private InternationalMetricUnitDTO lengthMeasuresUnitApplied;

	private InternationalMetricUnitDTO weightMeasuresUnitApplied;
	
	public TrainingSessionDebriefingDTO() {
		super();
	}

	/**
	 * Equal when the technical identifiers match, or else when the referential identifiers match.
	 */
	@Override
	public boolean equals(Object o) {
		boolean result = false;
		
		if (o != null) {
			if (this == o)
				result = true;
			else {
				// value equality case :
				if (o instanceof TrainingSessionDebriefingDTO) {
					TrainingSessionDebriefingDTO that = (TrainingSessionDebriefingDTO) o;
					
					if (that.getTechnicalIdentifier() != null && this.getTechnicalIdentifier() != null)
						result = that.getTechnicalIdentifier().equals(this.getTechnicalIdentifier());
					else if (that.getReferentialTrainingSessionDebriefingID() != null && this.getReferentialTrainingSessionDebriefingID() != null)
						result = that.getReferentialTrainingSessionDebriefingID().equals(getReferentialTrainingSessionDebriefingID());
				}
			}
		}
		
		return result;
	}

	/**
	 * Same value for every instance: equality may rest on either identifier,
	 * so no single field can be hashed without breaking the equals contract.
	 */
	@Override
	public int hashCode() {
		return TrainingSessionDebriefingDTO.class.hashCode();
	}

	/**
	 * @return the assistanceType
	 */
	public PerformedAssistanceType getAssistanceType() {
		return assistanceType;
	}

	/**
	 * @return the averageStiffness
	 */
	@JsonIgnore
	public IntensityLevelDTO getAverageStiffness() {
		if (((this.stiffnessDebriefing == null) || this.stiffnessDebriefing.isEmpty()) == false) {
			int nbTotalLevelPertinentStiffnessCriteria = 0;
			int levelAverageCriteria = 0;
			IntensityLevelDTO result = null;
			
			for (MuscleGroupStiffnessFeelingDTO muscleGroupStiffnessFeeling : stiffnessDebriefing) {
				if (muscleGroupStiffnessFeeling.getStiffnessIntensityLevel() != null && muscleGroupStiffnessFeeling.getStiffnessIntensityLevel().getIntensityLevel() != -1) {					
					levelAverageCriteria += muscleGroupStiffnessFeeling.getStiffnessIntensityLevel().getIntensityLevel();
					nbTotalLevelPertinentStiffnessCriteria++;
				}
			}
			
			// Guards the division: a positive sum implies at least one rated level, so the count
			// is never zero here.
			if (levelAverageCriteria > 0) {
				// First level of the scale reaching the rounded mean of the rated levels :
				int iAverageStiffnessIntensityLevel = Math.round(((float) levelAverageCriteria / (float) nbTotalLevelPertinentStiffnessCriteria));
				
				for (IntensityLevelDTO intensityLevelDTO : IntensityLevelDTO.getIntensityLevelScale()) {
					if (intensityLevelDTO.getIntensityLevel() >= iAverageStiffnessIntensityLevel) {
						result = intensityLevelDTO;
						break;
					}
				}
			}
			
			return result;
		}
		
		return null;	
	}

	/**
	 * @return the bodyFatPercentage
	 */
	public Double getBodyFatPercentage() {
		return bodyFatPercentage;
	}

	/**
	 * @return the executedTraining
	 */
	public TrainingSessionDTO getExecutedTraining() {
		return executedTraining;
	}

	/**
	 * @return the executedTrainingSessionDate
	 */
	public Date getExecutedTrainingSessionDate() {
		return executedTrainingSessionDate;
	}

	/**
	 * @return the inAreaExecuted
	 */
	public TrainingAreaDTO getInAreaExecuted() {
		return inAreaExecuted;
	}

	/**
	 * @return the judgmentAboutPerformanceFromCoach
	 */
	public SatisfactionJudgmentDTO getJudgmentAboutPerformanceFromCoach() {
		return judgmentAboutPerformanceFromCoach;
	}

	/**
	 * @return the lastModified
	 */
	public Date getLastModified() {
		return lastModified;
	}

	/**
	 * @return the lengthMeasuresUnitApplied
	 */
	public InternationalMetricUnitDTO getLengthMeasuresUnitApplied() {
		return lengthMeasuresUnitApplied;
	}

	/**
	 * @return the maxHeartRateSupported
	 */
	public HeartRateDTO getMaxHeartRateSupported() {
		return maxHeartRateSupported;
	}

	/**
	 * @return the referentialTrainingSessionDebriefingID
	 */
	public String getReferentialTrainingSessionDebriefingID() {
		return referentialTrainingSessionDebriefingID;
	}

	/**
	 * @return the stiffnessDebriefing
	 */
	public Collection<MuscleGroupStiffnessFeelingDTO> getStiffnessDebriefing() {
		return stiffnessDebriefing;
	}

	/**
	 * @return the targetedPointsQuantity
	 */
	public Integer getTargetedPointsQuantity() {
		return targetedPointsQuantity;
	}

	/**
	 * @return the technicalIdentifier
	 */
	public Long getTechnicalIdentifier() {
		return technicalIdentifier;
	}

	/**
	 * @return the used
	 */
	public ArrayList<EquipmentDTO> getUsed() {
		return used;
	}

	/**
	 * @return the weightMeasuresUnitApplied
	 */
	public InternationalMetricUnitDTO getWeightMeasuresUnitApplied() {
		return weightMeasuresUnitApplied;
	}

	/**
	 * @return the winPointsQuantity
	 */
	public Integer getWinPointsQuantity() {
		return winPointsQuantity;
	}

	/**
	 * True only when the executed training carries a height.
	 */
	public boolean isBodyMeasureUpdated() {
		return (executedTraining != null && executedTraining.getHeight() != null);
	}

	/**
	 * @return the curvatureReportNeedToBeUpgrade
	 */
	public boolean isCurvatureReportNeedToBeUpgrade() {
		return curvatureReportNeedToBeUpgrade;
	}

	/**
	 * Check if the executed training session
	 * is a diagnosis training session.
	 * 
	 * @return isDiagnosisWorkout
	 */
	@JsonIgnore
	public boolean isDiagnosisWorkout() {
		return getExecutedTraining() != null ? getExecutedTraining().isDiagnosis() : false;
	}

	/**
	 * @return the healthDiagnosisNeedToBeUpgrade
	 */
	public boolean isHealthDiagnosisNeedToBeUpgrade() {
		return healthDiagnosisNeedToBeUpgrade;
	}

	public boolean isHealthDiagnosisUpdated() {
		if (this.executedTraining != null) {
		}
		return false;				
	}
	
	/**
	 * @param assistanceType the assistanceType to set
	 */
	public void setAssistanceType(PerformedAssistanceType assistanceType) {
		this.assistanceType = assistanceType;
	}

	/**
	 * @param bodyFatPercentage the bodyFatPercentage to set
	 */
	public void setBodyFatPercentage(Double bodyFatPercentage) {
		this.bodyFatPercentage = bodyFatPercentage;
	}

	/**
	 * @param curvatureReportNeedToBeUpgrade the curvatureReportNeedToBeUpgrade to set
	 */
	public void setCurvatureReportNeedToBeUpgrade(Boolean curvatureReportNeedToBeUpgrade) {
		this.curvatureReportNeedToBeUpgrade =  curvatureReportNeedToBeUpgrade.booleanValue();
	}

	/**
	 * @param executedTraining the executedTraining to set
	 */
	public void setExecutedTraining(TrainingSessionDTO executedTraining) {
		this.executedTraining = executedTraining;
	}

	/**
	 * @param executedTrainingSessionDate the executedTrainingSessionDate to set
	 */
	public void setExecutedTrainingSessionDate(Date executedTrainingSessionDate) {
		this.executedTrainingSessionDate = executedTrainingSessionDate;
	}

	/**
	 * @param healthDiagnosisNeedToBeUpgrade the healthDiagnosisNeedToBeUpgrade to set
	 */
	public void setHealthDiagnosisNeedToBeUpgrade(boolean healthDiagnosisNeedToBeUpgrade) {
		this.healthDiagnosisNeedToBeUpgrade = healthDiagnosisNeedToBeUpgrade;
	}

	/**
	 * @param inAreaExecuted the inAreaExecuted to set
	 */
	public void setInAreaExecuted(TrainingAreaDTO inAreaExecuted) {
		this.inAreaExecuted = inAreaExecuted;
	}

	/**
	 * @param judgmentAboutPerformanceFromCoach the judgmentAboutPerformanceFromCoach to set
	 */
	public void setJudgmentAboutPerformanceFromCoach(SatisfactionJudgmentDTO judgmentAboutPerformanceFromCoach) {
		this.judgmentAboutPerformanceFromCoach = judgmentAboutPerformanceFromCoach;
	}

	/**
	 * @param lastModified the lastModified to set
	 */
	public void setLastModified(Date lastModified) {
		this.lastModified = lastModified;
	}

	/**
	 * @param lengthMeasuresUnitApplied the lengthMeasuresUnitApplied to set
	 */
	public void setLengthMeasuresUnitApplied(InternationalMetricUnitDTO lengthMeasuresUnitApplied) {
		this.lengthMeasuresUnitApplied = lengthMeasuresUnitApplied;
	}

	/**
	 * @param maxHeartRateSupported the maxHeartRateSupported to set
	 */
	public void setMaxHeartRateSupported(HeartRateDTO maxHeartRateSupported) {
		this.maxHeartRateSupported = maxHeartRateSupported;
	}

	/**
	 * @param referentialTrainingSessionDebriefingID the referentialTrainingSessionDebriefingID to set
	 */
	public void setReferentialTrainingSessionDebriefingID(String referentialTrainingSessionDebriefingID) {
		this.referentialTrainingSessionDebriefingID = referentialTrainingSessionDebriefingID;
	}

	/**
	 * @param muscleGroupStiffnessReport the stiffnessDebriefing to set
	 */
	public void setStiffnessDebriefing(Collection<MuscleGroupStiffnessFeelingDTO> muscleGroupStiffnessReport) {
		this.stiffnessDebriefing = muscleGroupStiffnessReport;
	}
	
	/**
	 * @param targetedPointsQuantity the targetedPointsQuantity to set
	 */
	public void setTargetedPointsQuantity(Integer targetedPointsQuantity) {
		this.targetedPointsQuantity = targetedPointsQuantity;
	}

	/**
	 * @param technicalIdentifier the technicalIdentifier to set
	 */
	public void setTechnicalIdentifier(Long technicalIdentifier) {
		this.technicalIdentifier = technicalIdentifier;
	}

	/**
	 * @param used the used to set
	 */
	public void setUsed(ArrayList<EquipmentDTO> used) {
		this.used = used;
	}
	
	/**
	 * @param weightMeasuresUnitApplied the weightMeasuresUnitApplied to set
	 */
	public void setWeightMeasuresUnitApplied(InternationalMetricUnitDTO weightMeasuresUnitApplied) {
		this.weightMeasuresUnitApplied = weightMeasuresUnitApplied;
	}

	/**
	 * @param winPointsQuantity the winPointsQuantity to set
	 */
	public void setWinPointsQuantity(Integer winPointsQuantity) {
		this.winPointsQuantity = winPointsQuantity;
	}
	
}
