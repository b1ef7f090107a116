package com.aldebex.soldatro.fitboard.core.bo.training;

import com.aldebex.soldatro.fitboard.core.bo.environment.EquipmentDTO;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.FeelingLevel;
import com.soldatro.core.domain.model.training.ExerciseWithCombinedDTO;
import com.soldatro.core.domain.model.training.MuscleGroupDTO;
import com.soldatro.core.utils.TextUtils;

import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedList;

/**
 * Business object describing any kind of exercise, convertible from its core domain equivalent.
 * @deprecated 
 */
@Deprecated
public class ExerciseDTO implements Serializable{


	/**
	 * Bumping this breaks deserialization of instances written with the current value; subclasses
	 * keep their own value.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Practice case technical identifier
	 */
	private Long technicalIdentifier;
	/**
	 * Monitored PracticeSession 's Technical identifier 
	 */
	private Long trainingSessionTechnicalIdentifier; 
	/**
	 *  Practice Label
	 */
	private String label;
	private String difficultyDescribes;
	/**
	 * Observed rest delay in seconds!!
	 */
	private Double observedRestDelayInSeconds;
	/**
	 * Rest delay in seconds that must be respected!!
	 */
	private Double afterExecutePracticerRestDelayInSeconds;
	/**
	 * Number of Points targeted by practicer
	 */
	private Integer targetedPoints;
	/**
	 * Number of Point obtained by practicer
	 */
	private Integer winPoints;
	/**
	 * Total time that represents the execution of the practice case, in minutes
	 */
	private Double totalTimeInMinutesToExecute;
	/**
	 * Position in Corresponding Training session
	 */
	private Integer positionInTrainingSession=Integer.valueOf(0);

	
	/**
	 * Left null when the source has no felt difficulty level; the converting constructor only sets
	 * it from a non-null source value.
	 */
	private FeelingLevel feeledDifficultyLevel;
	
	
	/**
	 * Still the only muscle field that equals compares, although the converting constructor never
	 * fills it and fills muscleGroupPerformed instead.
	 */
	@Deprecated
	private String muscleGroupName;
	
	private MuscleGroupDTO muscleGroupPerformed;
	
	/**
	 * Materials or Equipments to be used during the practicing of the case
	 */
	private EquipmentDTO toUse;
	/**
	 * Practicer Used ordered materials during the case practicing
	 */
	private EquipmentDTO used;
	/**
	 * Directly managed tips
	 */
	private Collection<String> tips;
	/**
	 * Custom constructor
	 */
	public ExerciseDTO() {
		super();
	}
	/**
	 * Constructor for fast convert
	 * @param practiceCaseDTO
	 */
	public ExerciseDTO(com.soldatro.core.domain.model.training.ExerciseDTO practiceCaseDTO){
		// A null source leaves every field at its default, so positionInTrainingSession stays 0
		// and the rest stay null.
		super();
		if(practiceCaseDTO!=null){
			this.setTotalTimeInMinutesToExecute(practiceCaseDTO.getTotalTimeInMinutesToExecute());
			this.setLabel(practiceCaseDTO.getLabel());
			this.setAfterExecutePracticerRestDelayInSeconds(practiceCaseDTO.getAfterExecutePracticerRestDelayInSeconds());
			this.setObservedRestDelayInSeconds(practiceCaseDTO.getObservedRestDelayInSeconds());
			// This can overwrite the default 0 with null when the source has no position.
			this.setPositionInTrainingSession(practiceCaseDTO.getPositionInTrainingSession());
			this.setDifficultyDescribes(practiceCaseDTO.getDifficultyDescribes());
			if(practiceCaseDTO.getFeeledDifficultyLevel()!=null){
				this.setFeeledDifficultyLevel(FeelingLevel.getInstance(practiceCaseDTO.getFeeledDifficultyLevel()));
			}
			// Only one piece of equipment is kept here, so a source with several entries loses all
			// but the first non-null one; a list that is empty or holds only nulls leaves toUse
			// null.
			if(practiceCaseDTO.getToUse()!=null){
				// only the first non-null equipment is kept
				for (com.soldatro.core.domain.model.environment.EquipmentDTO equipementDTO : practiceCaseDTO.getToUse()) {
					if(equipementDTO!=null){
						this.setToUse(new EquipmentDTO(equipementDTO));
						break;
					}
				}
			}
			this.setTargetedPoints(practiceCaseDTO.getTargetedPoints());
			this.setWinPoints(practiceCaseDTO.getWinPoints());
			// The source local identifier becomes the technical identifier of this object.
			this.setTechnicalIdentifier(practiceCaseDTO.getLocalId());
			this.setTrainingSessionTechnicalIdentifier(practiceCaseDTO.getTrainingSessionTechnicalIdentifier());
			// The muscle group object is shared with the source, not copied, unlike the equipment
			// and the felt level.
			this.setMuscleGroupPerformed(practiceCaseDTO.getMuscleGroupPerformed());
		}
	}
	/**
	 * Instancer de la classe, pour respecter le polymorphisme
	 */
	public static ExerciseDTO getInstance(com.soldatro.core.domain.model.training.ExerciseDTO concreteInstance){
		// Returns null for a null source, a combined exercise, or any other type not matched
		// below.
		ExerciseDTO toRet = null;
		if(concreteInstance!=null){
			// The duration and stretching checks come before the series check; a class matching
			// more than one branch takes the first, so reordering can change which subclass is
			// built.
			if(concreteInstance instanceof com.soldatro.core.domain.model.training.ExerciseWithDurationDTO){
				toRet = new ExerciseWithDurationDTO((com.soldatro.core.domain.model.training.ExerciseWithDurationDTO)concreteInstance);
			}
			else if(concreteInstance instanceof com.soldatro.core.domain.model.training.ExerciseWithStretchingDTO){
				toRet = new ExerciseWithStretchingDTO((com.soldatro.core.domain.model.training.ExerciseWithStretchingDTO)concreteInstance);
			}
			else if(concreteInstance instanceof com.soldatro.core.domain.model.training.ExerciseWithSerieDTO){
				toRet = new ExerciseWithSerieDTO((com.soldatro.core.domain.model.training.ExerciseWithSerieDTO)concreteInstance);
			}
			else if(concreteInstance instanceof ExerciseWithCombinedDTO){
				// combined exercises are not converted
			}
		}
		return toRet;
	}
	/**
	 * Adds a tip, creating the tips collection if needed
	 * @param tip
	 */
	public void addTip(String tip){
		// A null tip is ignored and does not create the collection.
		if(tip!=null){
			if(getTips()==null){
				// Created lazily, so getTips() stays null until the first non-null tip is added.
				setTips(new LinkedList<String>());
			}
			getTips().add(tip);
		}
	}
	@Override
	public boolean equals(Object object) {
		// Identity is checked first, so an object always equals itself, even when its fields are
		// null.
		if(object==this){
			return true;
		}
		// The cast assumes the argument is an ExerciseDTO: null gives a NullPointerException and
		// any other type gives a ClassCastException.
		ExerciseDTO objectPractice = (ExerciseDTO)object;
		// The field comparison applies only when label, muscleGroupName and position are all
		// non-null on both sides.
		boolean equals = (objectPractice.getLabel()!=null&&objectPractice.getMuscleGroupName()!=null&&objectPractice.getPositionInTrainingSession()!=null&&
					this.getLabel()!=null&&this.getMuscleGroupName()!=null&&this.getPositionInTrainingSession()!=null);
		if(equals){
			// Label and muscle group name ignore case, position must match exactly:
			// "Squat"/"legs"/2 equals "SQUAT"/"Legs"/2.
			equals=objectPractice.getLabel().equalsIgnoreCase(this.getLabel())&&objectPractice.getMuscleGroupName().equalsIgnoreCase(this.getMuscleGroupName())&&
				objectPractice.getPositionInTrainingSession().equals(this.getPositionInTrainingSession());
		}
		else{
			// When any compared field is null, this falls back to identity, which the first check
			// has already shown to be false.
			equals=super.equals(object);
		}
		return equals;
	}
	@Override
	public int hashCode() {
		// Mirrors equals: content based when label, muscle group name and position are all
		// non-null, identity based otherwise.
		if(this.getLabel()!=null&&this.getMuscleGroupName()!=null&&this.getPositionInTrainingSession()!=null){
			return 31*(31*TextUtils.ignoreCaseHashCode(this.getLabel())+TextUtils.ignoreCaseHashCode(this.getMuscleGroupName()))+
				this.getPositionInTrainingSession().hashCode();
		}
		return super.hashCode();
	}
	/**
	 * @return the afterExecutePracticerRestDelayInSeconds
	 */
	public Double getAfterExecutePracticerRestDelayInSeconds() {
		return afterExecutePracticerRestDelayInSeconds;
	}
	/**
	 * @return the difficultyDescribes
	 */
	public String getDifficultyDescribes() {
		return difficultyDescribes;
	}
	/**
	 * @return the feeledDifficultyLevel
	 */
	public FeelingLevel getFeeledDifficultyLevel() {
		return feeledDifficultyLevel;
	}
	/**
	 * @return the label
	 */
	public String getLabel() {
		return label;
	}
	/**
	 * @return the muscleGroupName
	 */
	@Deprecated
	public String getMuscleGroupName() {
		return muscleGroupName;
	}
	/**
	 * @return the muscleGroupPerformed
	 */
	public MuscleGroupDTO getMuscleGroupPerformed() {
		return muscleGroupPerformed;
	}
	/**
	 * @return the observedRestDelayInSeconds
	 */
	public Double getObservedRestDelayInSeconds() {
		return observedRestDelayInSeconds;
	}
	/**
	 * @return the positionInTrainingSession
	 */
	public Integer getPositionInTrainingSession() {
		return positionInTrainingSession;
	}

	/**
	 * @return the technicalIdentifier
	 */
	public Long getTechnicalIdentifier() {
		return technicalIdentifier;
	}
	/**
	 * @return the tips
	 */
	public Collection<String> getTips() {
		return tips;
	}
	/**
	 * @return the toUse
	 */
	public EquipmentDTO getToUse() {
		return toUse;
	}
	
	
	/**
	 * @return the targetedPoints
	 */
	public Integer getTargetedPoints() {
		return targetedPoints;
	}
	/**
	 * @return the totalTimeInMinutesToExecute
	 */
	public Double getTotalTimeInMinutesToExecute() {
		return totalTimeInMinutesToExecute;
	}
	/**
	 * @return the trainingSessionTechnicalIdentifier
	 */
	public Long getTrainingSessionTechnicalIdentifier() {
		return trainingSessionTechnicalIdentifier;
	}
	/**
	 * @return the used
	 */
	public EquipmentDTO getUsed() {
		return used;
	}
	/**
	 * @return the winPoints
	 */
	public Integer getWinPoints() {
		return winPoints;
	}
	/**
	 * @param afterExecutePracticerRestDelayInSeconds the afterExecutePracticerRestDelayInSeconds to set
	 */
	public void setAfterExecutePracticerRestDelayInSeconds(
			Double afterExecutePracticerRestDelayInSeconds) {
		this.afterExecutePracticerRestDelayInSeconds = afterExecutePracticerRestDelayInSeconds;
	}
	/**
	 * @param difficultyDescribes the difficultyDescribes to set
	 */
	public void setDifficultyDescribes(String difficultyDescribes) {
		this.difficultyDescribes = difficultyDescribes;
	}
	/**
	 * @param feeledDifficultyLevel the feeledDifficultyLevel to set
	 */
	public void setFeeledDifficultyLevel(FeelingLevel feeledDifficultyLevel) {
		this.feeledDifficultyLevel = feeledDifficultyLevel;
	}
	/**
	 * @param label the label to set
	 */
	public void setLabel(String label) {
		this.label = label;
	}
	/**
	 * @param muscleGroupName the muscleGroupName to set
	 */
	@Deprecated
	public void setMuscleGroupName(String muscleGroupName) {
		this.muscleGroupName = muscleGroupName;
	}
	/**
	 * @param muscleGroupPerformed the muscleGroupPerformed to set
	 */
	public void setMuscleGroupPerformed(MuscleGroupDTO muscleGroupPerformed) {
		this.muscleGroupPerformed = muscleGroupPerformed;
	}
	/**
	 * @param observedRestDelayInSeconds the observedRestDelayInSeconds to set
	 */
	public void setObservedRestDelayInSeconds(Double observedRestDelayInSeconds) {
		this.observedRestDelayInSeconds = observedRestDelayInSeconds;
	}
	/**
	 * @param positionInTrainingSession the positionInTrainingSession to set
	 */
	public void setPositionInTrainingSession(Integer positionInTrainingSession) {
		this.positionInTrainingSession = positionInTrainingSession;
	}
	/**
	 * @param targetedPoints the targetedPoints to set
	 */
	public void setTargetedPoints(Integer targetedPoints) {
		this.targetedPoints = targetedPoints;
	}
	/**
	 * @param technicalIdentifier the technicalIdentifier to set
	 */
	public void setTechnicalIdentifier(Long technicalIdentifier) {
		this.technicalIdentifier = technicalIdentifier;
	}
	/**
	 * @param tips the tips to set
	 */
	public void setTips(Collection<String> tips) {
		this.tips = tips;
	}
	/**
	 * @param toUse the toUse to set
	 */
	public void setToUse(EquipmentDTO toUse) {
		this.toUse = toUse;
	}
	/**
	 * @param totalTimeInMinutesToExecute the totalTimeInMinutesToExecute to set
	 */
	public void setTotalTimeInMinutesToExecute(Double totalTimeInMinutesToExecute) {
		this.totalTimeInMinutesToExecute = totalTimeInMinutesToExecute;
	}
	/**
	 * @param trainingSessionTechnicalIdentifier the trainingSessionTechnicalIdentifier to set
	 */
	public void setTrainingSessionTechnicalIdentifier(
			Long trainingSessionTechnicalIdentifier) {
		this.trainingSessionTechnicalIdentifier = trainingSessionTechnicalIdentifier;
	}
	/**
	 * @param used the used to set
	 */
	public void setUsed(EquipmentDTO used) {
		this.used = used;
	}
	/**
	 * @param winPoints the winPoints to set
	 */
	public void setWinPoints(Integer winPoints) {
		this.winPoints = winPoints;
	}
	
}
