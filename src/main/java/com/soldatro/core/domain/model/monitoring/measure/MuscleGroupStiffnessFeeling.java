package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.training.MuscleGroup;

import java.io.Serializable;

/**
 * Pairs a muscle group with the intensity of stiffness felt there. Both fields start as null and
 * stay null until set.
 */
@JsonTypeName("MuscleGroupStiffnessFeeling")
public class MuscleGroupStiffnessFeeling implements Serializable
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
     * The muscle group identifier stiffness feel by the practitioner.
     */
    private MuscleGroup muscleGroup;

    /**
     * Quality scale which specify the level of intensity of the muscle stiffness which appears essentially after the session of sport.
     */
    private IntensityLevel stiffnessLevel;


    //__________________________________________________
    //
    // INSTANCE METHODS
    //__________________________________________________

    public MuscleGroup getMuscleGroup() {
        // Returns null until a group is set.
        return muscleGroup;
    }

    public IntensityLevel getStiffnessLevel() {
        return stiffnessLevel;
    }

    public void setMuscleGroup(MuscleGroup muscleGroup) {
        this.muscleGroup = muscleGroup;
    }

    public void setStiffnessLevel(IntensityLevel stiffnessLevel) {
        this.stiffnessLevel = stiffnessLevel;
    }
}
