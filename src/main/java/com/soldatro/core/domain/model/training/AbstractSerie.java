package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.Presentation;
import com.soldatro.core.domain.model.TimedPresentation;
import com.soldatro.core.domain.model.environment.Resource;
import com.soldatro.core.domain.model.goals.TrainingGoal;
import com.soldatro.core.service.TimeCalculator;

import java.io.Serializable;
import java.util.List;

/**
 * An instance of the <code>AbstractSerie</code> type is an object which define a
 * serie to execute with all informations known.<br>
 * It is an abstract class to prepare the definition a types series in the context of an exercise.</br>
 * First concrete type is <code>ExerciseSerie</code>.
 *
 */
@JsonTypeName("AbstractSerie")
@JsonSubTypes({ @JsonSubTypes.Type(name = "ExerciseDuration", value = ExerciseDuration.class),
    @JsonSubTypes.Type(name = "ExerciseSerie", value = ExerciseSerie.class) })
@JsonTypeInfo(defaultImpl = ExerciseDuration.class, include = JsonTypeInfo.As.PROPERTY, property = "type", use = JsonTypeInfo.Id.NAME)
public abstract class AbstractSerie implements Serializable {

    // Keep unchanged while the serialized form stays compatible, or older streams fail to
    // deserialize.
    private static final long serialVersionUID = 1L;

    private List<Recommendation> coachAdvices;

    private Presentation serieDescribe;

    private List<TimedPresentation> duringSerieExecuteToPlay;

    private TimedPresentation duringRestAfterSerieExecuteToPlay;

    private TimedPresentation forRestartToPlay;

    private Integer targetedShapingPoints;

    private List<ExerciseSpeed> speeds;

    private Double plannedDurationInMinutes;

    private MuscleGroup workedMuscleGroup;

    // Held in seconds while the planned duration is held in minutes; Exercise converts before
    // summing the two.
    private Long afterSerieExecutePracticerRestDelayInSeconds;

    private List<Resource> needResources;

    private List<TrainingGoal> serieGoals;

    private Integer heartRateToMaintainInBPM;

    /**
     * Compares two series by the labels of their presentations.<br>
     * If a label is not defined on either side, the default <code>equals()</code> comparison is used.<br>
     *
     * @param serie to compare.
     * @return true if this serie and the passed serie have the same label, or the same instance.<br>
     */
    @Override
    public boolean equals(final Object serie) {
        // A label match makes two series equal even when their other fields differ, so hashCode
        // follows the same label.
        boolean equals = false;
        if (serie == this) {
            equals = true;
        } else {
            try {
                // A target of another type, or null, makes this cast or the getters throw, which
                // falls back to identity comparison below.
                AbstractSerie target = (AbstractSerie) serie;
                // Both sides need a presentation and a label; otherwise equality is by identity
                // only.
                if (target.getSerieDescribe() != null && getSerieDescribe() != null
                        && target.getSerieDescribe().getLabel() != null && getSerieDescribe().getLabel() != null) {
                    equals = target.getSerieDescribe().getLabel().equals(getSerieDescribe().getLabel());
                } else {
                    equals = super.equals(serie);
                }
            } catch (final Exception exception) {
                // Covers ClassCastException for foreign types and NullPointerException for a null
                // target; both end as identity comparison, so the result is false.
                equals = super.equals(serie);
            }
        }
        return equals;
    }

    /**
     * Computes the hash code from the label of the presentation, consistently with <code>equals()</code>.<br>
     * If the label is not defined, the default <code>hashCode()</code> is used.<br>
     *
     * @return the hash code of this serie.
     */
    @Override
    public int hashCode() {
        if (getSerieDescribe() != null && getSerieDescribe().getLabel() != null) {
            return getSerieDescribe().getLabel().hashCode();
        }
        return super.hashCode();
    }

    /**
     * Gets the amount of time in seconds to wait after this serie exercise ending.
     * @return The amount of time in seconds to wait after this serie exercise ending.
     */
    public Long getAfterSerieExecutePracticerRestDelayInSeconds() {
        return afterSerieExecutePracticerRestDelayInSeconds;
    }

    /**
     * Gets the recommendations to be dispensed to patients by health coach.
     * @return The recommendations to be dispensed to patients by health coach.
     */
    public List<Recommendation> getCoachAdvices() {
        return coachAdvices;
    }

    /**
     * Gets the monitoring data the closer patients need during the rest time after this serie.
     * @return The monitoring data the closer patients need during the rest time after this serie.
     */
    public TimedPresentation getDuringRestAfterSerieExecuteToPlay() {
        return duringRestAfterSerieExecuteToPlay;
    }

    /**
     * Gets the monitoring resources the closer patients need during serie running.
     * @return The monitoring resources the closer patients need during serie running.
     */
    public List<TimedPresentation> getDuringSerieExecuteToPlay() {
        return duringSerieExecuteToPlay;
    }

    /**
     * Gets the monitoring resources to diplay and play just before exercise running.
     * @return The monitoring resources to diplay and play just before exercise running.
     */
    public TimedPresentation getForRestartToPlay() {
        return forRestartToPlay;
    }

    /**
     * Gets the heart rate to match in order to apply monitoring.
     * @return The heart rate to match in order to apply monitoring.
     */
    public Integer getHeartRateToMaintainInBPM() {
        return heartRateToMaintainInBPM;
    }

    /**
     * Gets the resources needing during the serie forecasted execution.
     * @return The resources needing during the serie forecasted execution.
     */
    public List<Resource> getNeedResources() {
        return needResources;
    }

    /**
     * Gets the planned duration, in minutes, to spend on this serie.
     * @return The planned duration, in minutes, to spend on this serie.
     */
    public Double getPlannedDurationInMinutes() {
        return plannedDurationInMinutes;
    }

    /**
     * Gets the presentation of this serie for the patients.
     * @return The presentation of this serie for the patients.
     */
    public Presentation getSerieDescribe() {
        return serieDescribe;
    }

    /**
     * Gets the objectives to execute in order to respect the program.
     * @return The objectives to execute in order to respect the program.
     */
    public List<TrainingGoal> getSerieGoals() {
        return serieGoals;
    }

    /**
     * Gets the list of expected speeds to perform for the succession of moves to apply for this serie,
     * in order to run it.
     * @return list of expected speeds to respect.
     */
    public List<ExerciseSpeed> getSpeeds() {
        return speeds;
    }

    /**
     * Gets the shaping points targed on this serie execution.
     * @return The shaping points targed on this serie execution.
     */
    public Integer getTargetedShapingPoints() {
        return targetedShapingPoints;
    }

    /**
     * Gets the panel of information about the muscle targeted by the serie.
     * @return The panel of information about the muscle targeted by the serie.
     */
    public MuscleGroup getWorkedMuscleGroup() {
        return workedMuscleGroup;
    }

    /**
     * Sets the amount of time in seconds to wait after this serie exercise ending.
     * @param afterSerieExecutePracticerRestDelayInSeconds The amount of time in seconds to wait after this serie exercise ending.
     */
    public void setAfterSerieExecutePracticerRestDelayInSeconds(final Long afterSerieExecutePracticerRestDelayInSeconds) {
        this.afterSerieExecutePracticerRestDelayInSeconds = afterSerieExecutePracticerRestDelayInSeconds;
    }

    /**
     * Sets the recommendations to be dispensed to patients by health coach.
     * @param coachAdvices The recommendations to be dispensed to patients by health coach.
     */
    public void setCoachAdvices(final List<Recommendation> coachAdvices) {
        this.coachAdvices = coachAdvices;
    }

    /**
     * Sets the monitoring data the closer patients need during the rest time after this serie.
     * @param duringRestAfterSerieExecuteToPlay The monitoring data the closer patients need during the rest time after this serie.
     */
    public void setDuringRestAfterSerieExecuteToPlay(final TimedPresentation duringRestAfterSerieExecuteToPlay) {
        this.duringRestAfterSerieExecuteToPlay = duringRestAfterSerieExecuteToPlay;
    }

    /**
     * Sets the monitoring resources the closer patients need during serie running.
     * @param duringSerieExecuteToPlay The monitoring resources the closer patients need during serie running.
     */
    public void setDuringSerieExecuteToPlay(final List<TimedPresentation> duringSerieExecuteToPlay) {
        this.duringSerieExecuteToPlay = duringSerieExecuteToPlay;
    }

    /**
     * Sets the monitoring resources to diplay and play just before exercise running.
     * @param forRestartToPlay The monitoring resources to diplay and play just before exercise running.
     */
    public void setForRestartToPlay(final TimedPresentation forRestartToPlay) {
        this.forRestartToPlay = forRestartToPlay;
    }

    /**
     * Sets the heart rate to match in order to apply monitoring.
     * @param heartRateToMaintainInBPM The heart rate to match in order to apply monitoring.
     */
    public void setHeartRateToMaintainInBPM(final Integer heartRateToMaintainInBPM) {
        this.heartRateToMaintainInBPM = heartRateToMaintainInBPM;
    }

    /**
     * Sets the resources needing during the serie forecasted execution.
     * @param needResources The resources needing during the serie forecasted execution.
     */
    public void setNeedResources(final List<Resource> needResources) {
        this.needResources = needResources;
    }

    /**
     * Sets the planned duration, in minutes, to spend on this serie.
     * @param plannedDurationInMinutes The planned duration, in minutes, to spend on this serie.
     */
    public void setPlannedDurationInMinutes(final Double plannedDurationInMinutes) {
        this.plannedDurationInMinutes = plannedDurationInMinutes;
    }

    /**
     * Sets the planned duration, in minutes, to spend on this serie.
     * @param plannedDurationInSeconds The planned duration, in seconds, to spend on this serie.
     */
    @JsonIgnore
    public void setPlannedDurationInSeconds(final int plannedDurationInSeconds) {
        // The minutes value comes from TimeCalculator, so rounding follows that helper, e.g. 90
        // seconds is expected to give 1.5.
        setPlannedDurationInMinutes(TimeCalculator.convertSecondsToMinutes(plannedDurationInSeconds));
    }

    /**
     * Sets the presentation of this serie for the patients.
     * @param serieDescribe The presentation of this serie for the patients.
     */
    public void setSerieDescribe(final Presentation serieDescribe) {
        this.serieDescribe = serieDescribe;
    }

    /**
     * Sets the objectives to execute in order to respect the program.
     * @param serieGoals The objectives to execute in order to respect the program.
     */
    public void setSerieGoals(final List<TrainingGoal> serieGoals) {
        this.serieGoals = serieGoals;
    }

    /**
     * Sets the list of expected speeds to perform for the succession of moves to apply for this serie,
     * in order to run it.
     * @param speeds The list of expected speeds to perform for the succession of moves to apply for this serie,
     * in order to run it.
     */
    public void setSpeeds(final List<ExerciseSpeed> speeds) {
        this.speeds = speeds;
    }

    /**
     * Sets the shaping points targed on this serie execution.
     * @param targetedShapingPoints The shaping points targed on this serie execution.
     */
    public void setTargetedShapingPoints(final Integer targetedShapingPoints) {
        this.targetedShapingPoints = targetedShapingPoints;
    }

    /**
     * Sets the panel of information about the muscle targeted by the serie.
     * @param workedMuscleGroup The panel of information about the muscle targeted by the serie.
     */
    public void setWorkedMuscleGroup(final MuscleGroup workedMuscleGroup) {
        this.workedMuscleGroup = workedMuscleGroup;
    }
}
