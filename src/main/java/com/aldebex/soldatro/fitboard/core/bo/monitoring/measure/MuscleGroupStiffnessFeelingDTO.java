/*
 * Serializable holder for one felt muscle-stiffness measurement: the date, the muscle group, a
 * level from IntensityLevelDTO, its own technical id and the technical id of the parent training
 * session debriefing. An instance is built either empty or from the domain-model counterpart,
 * whose values are pushed through the setters. The remaining methods are plain accessors with no
 * checks or conversion.
 */
package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import com.soldatro.core.domain.model.training.MuscleGroupDTO;

import java.io.Serializable;
import java.util.Date;

/**
 * [MonitoringContext]
 * 
 * MuscleGroup Stiffness Feeling - The level of muscle stiffness felt
 * 
 *
 */
@Deprecated
public class MuscleGroupStiffnessFeelingDTO implements Serializable {

	/** SerialVersionUID for serializable class */
	private static final long	serialVersionUID	= 1L;

	
	/**
	 * Date of Muscle group stiffness measurement
	 */
	private Date					measureDate;

	/**
	 * The muscle group of the feeling
	 * 
	 * @uml.property name="muscleGroup"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	private MuscleGroupDTO		muscleGroup;

	/**
	 * The stiffness muscle group level
	 * 
	 * @uml.property name="stiffnessIntensityLevel"
	 * @uml.associationEnd aggregation="composite" multiplicity="(1 1)"
	 */
	private IntensityLevelDTO	stiffnessIntensityLevel;

	/**
	 * @uml.property name="technicalIdentifier"
	 */
	private Long				technicalIdentifier;

	/**
	 * link to its parent's technicalIdentifier
	 * 
	 * @uml.property name="trainingSessionDebriefingTechnicalIdentifier"
	 */
	private Long				trainingSessionDebriefingTechnicalIdentifier;

	/**
	 * Leaves every field null; callers fill them through the setters.
	 */
	public MuscleGroupStiffnessFeelingDTO() {
	}

	/**
	 * Copy Constructor
	 * 
	 * @param copy
	 */
	public MuscleGroupStiffnessFeelingDTO(com.soldatro.core.domain.model.monitoring.measure.MuscleGroupStiffnessFeelingDTO copy) {
		// A null copy gives the same all-null object as the no-argument constructor.
		if (copy != null) {
			// Date, ids and muscle group are set as the source returns them, with no conversion or
			// validation.
			this.setMeasureDate(copy.getMeasureDate());
			this
					.setTechnicalIdentifier(copy
							.getTechnicalIdentifier());
			this
					.setTrainingSessionDebriefingTechnicalIdentifier(copy
							.getTrainingSessionDebriefingTechnicalIdentifier());
			this.setMuscleGroup(copy
					.getMuscleGroup());
			// The stiffness level is not taken as an object: only its integer level is read and
			// looked up in this package's IntensityLevelDTO.
			if (copy.getStiffnessIntensityLevel() != null) {
				// getIntensityFromLevel matches only the levels 0, 1, 3 and 4 and returns null
				// otherwise, so a source level of 2 leaves stiffnessIntensityLevel null.
				this
						.setStiffnessIntensityLevel(IntensityLevelDTO.getIntensityFromLevel(copy
								.getStiffnessIntensityLevel().getIntensityLevel()));
			}
		}
	}

	public Date getMeasureDate() {
		return this.measureDate;
	}

	public MuscleGroupDTO getMuscleGroup() {
		return this.muscleGroup;
	}

	public IntensityLevelDTO getStiffnessIntensityLevel() {
		return this.stiffnessIntensityLevel;
	}

	public Long getTechnicalIdentifier() {
		return this.technicalIdentifier;
	}

	public Long getTrainingSessionDebriefingTechnicalIdentifier() {
		return this.trainingSessionDebriefingTechnicalIdentifier;
	}

	public void setMeasureDate(Date measureDate) {
		this.measureDate = measureDate;
	}

	public void setMuscleGroup(MuscleGroupDTO muscleGroup) {
		this.muscleGroup = muscleGroup;
	}

	public void setStiffnessIntensityLevel(IntensityLevelDTO stiffnessIntensityLevel) {
		this.stiffnessIntensityLevel = stiffnessIntensityLevel;
	}

	public void setTechnicalIdentifier(Long technicalIdentifier) {
		this.technicalIdentifier = technicalIdentifier;
	}

	public void setTrainingSessionDebriefingTechnicalIdentifier(
			Long trainingSessionDebriefingTechnicalIdentifier) {
		this.trainingSessionDebriefingTechnicalIdentifier = trainingSessionDebriefingTechnicalIdentifier;
	}

}
