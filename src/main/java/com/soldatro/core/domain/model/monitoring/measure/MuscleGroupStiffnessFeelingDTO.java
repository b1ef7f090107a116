package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.training.MuscleGroupDTO;

import java.io.Serializable;
import java.util.Date;

/**
 * The transfer form of a stiffness feeling. Instead of object references, it links to its
 * debriefing through trainingSessionDebriefingTechnicalIdentifier. All fields start null,
 * including measureDate, which no constructor fills.
 */
@JsonTypeName("MuscleGroupStiffnessFeelingDTO")
public class MuscleGroupStiffnessFeelingDTO implements Serializable
{
    //__________________________________________________
    //
    // CLASS ATTRIBUTES
    //__________________________________________________
    private static final long serialVersionUID = 1L;

    //__________________________________________________
    //
    // INSTANCE ATTRIBUTES
    //__________________________________________________
    /**
     * Date when the sensation of the stiffness has been measured.
     */
    private Date measureDate;

    /**
     * The muscle group identifier which is the stiff location of the body.
     */
    private MuscleGroupDTO muscleGroup;

    /**
     * The intensity of the stiff sensation.
     */
    private IntensityLevelDTO stiffnessIntensityLevel;

    /**
     * Technical identifier of the muscle group stiffness intensity in the training session debriefing.
     */
    private Long technicalIdentifier;

    /**
     * The training session debriefing wherein the muscle stiffness must be linked.
     */
    private Long trainingSessionDebriefingTechnicalIdentifier;

    //__________________________________________________
    //
    // INSTANCE METHODS
    //__________________________________________________

    /**
     * Constructor
     */
    public MuscleGroupStiffnessFeelingDTO() {
        super();
    }


    public Date getMeasureDate() {
        return measureDate;
    }

    public MuscleGroupDTO getMuscleGroup() {
        return muscleGroup;
    }

    public IntensityLevelDTO getStiffnessIntensityLevel() {
        return stiffnessIntensityLevel;
    }

    /**
     * Null for a feeling that has no stored identifier yet.
     */
    public Long getTechnicalIdentifier() {
        return technicalIdentifier;
    }

    /**
     * Null means the feeling is not yet linked to any debriefing.
     */
    public Long getTrainingSessionDebriefingTechnicalIdentifier() {
        return trainingSessionDebriefingTechnicalIdentifier;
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

    public void setTrainingSessionDebriefingTechnicalIdentifier(Long trainingSessionDebriefingTechnicalIdentifier) {
        this.trainingSessionDebriefingTechnicalIdentifier = trainingSessionDebriefingTechnicalIdentifier;
    }
}
