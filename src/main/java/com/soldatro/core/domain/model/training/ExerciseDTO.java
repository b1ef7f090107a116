/*
 * Carries the per-session execution state of one exercise: a status from 0 to 3, loops done,
 * planned and observed timings, points targeted and won, felt difficulty, equipment and the worked
 * muscle group. The constructor leaves a new instance waiting, at position 0 with no loops done,
 * and setCurrentStatus refuses any status outside 0 to 3. Equality first compares localId, then
 * label together with session position, and otherwise falls back to identity. Jackson picks one of
 * three subclasses from the type property, or this class when it is missing.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.environment.EquipmentDTO;
import com.soldatro.core.domain.model.monitoring.measure.FeelingLevelDTO;

import java.io.Serializable;
import java.util.ArrayList;

@JsonTypeName("ExerciseDTO")
@JsonSubTypes({ @JsonSubTypes.Type(name = "ExerciseWithDurationDTO", value = ExerciseWithDurationDTO.class),
        @JsonSubTypes.Type(name = "ExerciseWithSerieDTO", value = ExerciseWithSerieDTO.class),
        @JsonSubTypes.Type(name = "ExerciseWithCombinedDTO", value = ExerciseWithCombinedDTO.class) })
@JsonTypeInfo(defaultImpl = ExerciseDTO.class, include = JsonTypeInfo.As.PROPERTY, property = "type", use = JsonTypeInfo.Id.NAME)
public class ExerciseDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    // Status codes accepted by setCurrentStatus; its range check uses the literals 0 and 3, so
    // these codes must stay within that range.
    public static int WAITING_EXECUTE_STATUS = 0;

    public static int EXECUTE_IN_PROGRESS_STATUS = 1;

    public static int PAUSE_STATUS = 2;

    public static int EXECUTED_STATUS = 3;

    // Kept within 0 to 3 by the constructor and setCurrentStatus, its only writers.
    private int currentStatus;

    private int loopPerformed;

    // When both sides have it, equals compares only this value, ignoring label and position.
    private Long localId;

    private Double totalTimeInMinutesToExecute;

    private Integer targetedPoints;

    private Integer winPoints;

    private Double observedRestDelayInSeconds;

    private Double afterExecutePracticerRestDelayInSeconds;

    private FeelingLevelDTO feeledDifficultyLevel;

    private String difficultyDescribes;

    private ArrayList<EquipmentDTO> toUse;

    private MuscleGroupDTO muscleGroupPerformed;

    // Starts at 0, so a new instance only needs a label to reach the label-and-position branch of
    // equals.
    private Integer positionInTrainingSession;

    private Long trainingSessionTechnicalIdentifier;

    private String label;

    // Fields start at 0, then the initial status goes through setCurrentStatus and its range
    // check.
    public ExerciseDTO() {
        super();
        positionInTrainingSession = 0;
        currentStatus = 0;
        loopPerformed = 0;
        setCurrentStatus(WAITING_EXECUTE_STATUS);
    }

    // Compares by localId when both are set, e.g. ids 5 and 5 are equal whatever their labels,
    // while 5 and 6 differ even with equal label and position. With an id missing on either side,
    // label and position must both match, e.g. Squat at 2 equals Squat at 2 but not Squat at 3.
    @Override
    public boolean equals(final Object target) {
        boolean equals = true;
        if (target == this) {
            equals = true;
        } else {
            ExerciseDTO targetExerciseDTO = (ExerciseDTO) target;
            if (targetExerciseDTO.getLocalId() != null && getLocalId() != null) {
                equals = targetExerciseDTO.getLocalId().equals(getLocalId());
            } else if (targetExerciseDTO.getLabel() != null && getLabel() != null
                    && targetExerciseDTO.getPositionInTrainingSession() != null && getPositionInTrainingSession() != null) {

                equals = targetExerciseDTO.getLabel().equals(getLabel())
                        && targetExerciseDTO.getPositionInTrainingSession().equals(getPositionInTrainingSession());
            } else {
                // Reached when a label or position is missing on either side; since target is not
                // this, the result is false.
                equals = super.equals(target);
            }
        }
        return equals;
    }

    public Double getAfterExecutePracticerRestDelayInSeconds() {
        return afterExecutePracticerRestDelayInSeconds;
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    public String getDifficultyDescribes() {
        return difficultyDescribes;
    }

    public FeelingLevelDTO getFeeledDifficultyLevel() {
        return feeledDifficultyLevel;
    }

    public String getLabel() {
        return label;
    }

    public Long getLocalId() {
        return localId;
    }

    public int getLoopPerformed() {
        return loopPerformed;
    }

    public MuscleGroupDTO getMuscleGroupPerformed() {
        return muscleGroupPerformed;
    }

    public Double getObservedRestDelayInSeconds() {
        return observedRestDelayInSeconds;
    }

    public Integer getPositionInTrainingSession() {
        return positionInTrainingSession;
    }

    public Integer getTargetedPoints() {
        return targetedPoints;
    }

    public ArrayList<EquipmentDTO> getToUse() {
        return toUse;
    }

    public Double getTotalTimeInMinutesToExecute() {
        return totalTimeInMinutesToExecute;
    }

    public Long getTrainingSessionTechnicalIdentifier() {
        return trainingSessionTechnicalIdentifier;
    }

    public Integer getWinPoints() {
        return winPoints;
    }

    public void setAfterExecutePracticerRestDelayInSeconds(final Double afterExecuteDelay) {
        this.afterExecutePracticerRestDelayInSeconds = afterExecuteDelay;
    }

    // Rejects values below 0 or above 3 with IllegalArgumentException and keeps the previous
    // status; e.g. 3 (EXECUTED_STATUS) is accepted, 4 throws.
    public void setCurrentStatus(final int currentStatus) throws IllegalArgumentException {
        if (currentStatus < 0 || currentStatus > 3) {
            throw new IllegalArgumentException("This status of execution is not authorized !");
        }
        this.currentStatus = currentStatus;
    }

    public void setDifficultyDescribes(final String difficultyDescribes) {
        this.difficultyDescribes = difficultyDescribes;
    }

    public void setFeeledDifficultyLevel(final FeelingLevelDTO feeledDifficultyLevel) {
        this.feeledDifficultyLevel = feeledDifficultyLevel;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public void setLocalId(final Long localId) {
        this.localId = localId;
    }

    // Not checked against any loop target; the value is stored as given.
    public void setLoopPerformed(final int loopPerformed) {
        this.loopPerformed = loopPerformed;
    }

    public void setMuscleGroupPerformed(final MuscleGroupDTO muscleGroupPerformed) {
        this.muscleGroupPerformed = muscleGroupPerformed;
    }

    public void setObservedRestDelayInSeconds(final Double observedRestDelayInSeconds) {
        this.observedRestDelayInSeconds = observedRestDelayInSeconds;
    }

    // Setting null here removes the label-and-position fallback of equals, leaving identity when
    // localId is missing.
    public void setPositionInTrainingSession(final Integer positionInTrainingSession) {
        this.positionInTrainingSession = positionInTrainingSession;
    }

    public void setTargetedPoints(final Integer targetedPoints) {
        this.targetedPoints = targetedPoints;
    }

    public void setToUse(final ArrayList<EquipmentDTO> toUse) {
        this.toUse = toUse;
    }

    public void setTotalTimeInMinutesToExecute(final Double totalTimeToExecute) {
        this.totalTimeInMinutesToExecute = totalTimeToExecute;
    }

    public void setTrainingSessionTechnicalIdentifier(final Long trainingSessionTechnicalIdentifier) {
        this.trainingSessionTechnicalIdentifier = trainingSessionTechnicalIdentifier;
    }

    public void setWinPoints(final Integer winPoints) {
        this.winPoints = winPoints;
    }
}
