/*
 * Records how one planned serie of an exercise was actually performed: timing, repeats, speeds,
 * heart rate, load, difficulty and the raw measures collected for it. Instances come from the
 * nested Builder, which requires an exercise, or from the public no-argument constructor.
 * feedPerformanceFromMeasures turns the `measures` collection into performance data by routing
 * complete durations into executedExerciseDuration and complete repeats through addSupported.
 * merge overlays another debriefing's non-null values and stamps lastModified. equals identifies a
 * debriefing by planned serie, exercise and its two positions, while averages, maxima and plan
 * targets are computed on demand and marked @JsonIgnore.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.reporting.HeartRateReport;
import com.soldatro.core.domain.model.training.AbstractSerie;
import com.soldatro.core.domain.model.training.Exercise;
import com.soldatro.core.domain.model.training.ExerciseDuration;
import com.soldatro.core.domain.model.training.ExerciseSerie;
import com.soldatro.core.domain.model.training.MuscleGroup;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * A serie performance debriefing data.
 *
 */
@JsonTypeName(value = "ExerciseSerieDebriefing")
public class ExerciseSerieDebriefing implements Serializable {

    private static final long serialVersionUID = 1L;
    private Date startedAt;
    private Long interrupted;
    private ExerciseDurationMeasure executedExerciseDuration;
    private Date finalizedAt;
    private HeartRateReport supportedHeartRate;
    private AbstractSerie planned;
    private Exercise performedRegarding;
    private List<ExerciseRepeatDebriefing> supportedRepeats;
    private LoadWeight loadedWeight;
    private Velocity appliedVelocity;
    private QuantityOfSupportedSeries supportedSeriesCount;
    private ExerciseMaxPowerMeasure supportedMaxPower;
    private Long respectedRestDurationInSeconds;
    private MuscleGroup performedMuscleGroup;
    private Integer gainedShapingPoints;
    private ExerciseDifficulty difficulty;
    private List<Speed> supportedSpeeds;
    private Integer loopPerformed;
    private MeasureModel requested;
    private Collection<MeasureResponse> measures;
    /**
     * Positions default to 0 on the no-argument constructor. equals treats a negative value as
     * matching any position, and merge only copies non-negative values, so negative means unset.
     */
    private int exercisePositionInStep;
    private int seriePositionInExercise;
    /**
     * Only merge writes this inside the class, setting it to the current time.
     */
    private Date lastModified;

    /**
     * Leaves every reference null and both positions at 0, which equals and merge treat as a real
     * position, not as unset.
     */
    public ExerciseSerieDebriefing() {
        
    }

    /**
     * Reached only through Builder.build, which passes itself, so the null check guards direct
     * reflective or future use; the four setters copy the builder's exercise with its position,
     * plan with its position, muscle group and measure model.
     */
    private ExerciseSerieDebriefing(Builder builder) throws IllegalArgumentException {
        if (builder == null) {
            throw new IllegalArgumentException("The builder parameter must be defined !");
        }
        setPerformedRegarding(builder.performedRegarding, builder.exercisePositionInStep);
        setPlanned(builder.planned, builder.seriePositionInExercise);
        setPerformedMuscleGroup(builder.workedMuscleGroup);
        setRequested(builder.measureToRequest);
    }

    @JsonIgnore
    public void addSupported(ExerciseRepeatDebriefing supportedRepeat) {
        // Null or incomplete repeats are dropped silently, so callers cannot tell whether a repeat
        // was recorded except by re-reading the list.
        if (supportedRepeat != null && supportedRepeat.isComplete()) {
            if (getSupportedRepeats() != null) {
                // When the list is empty the repeat is added to the existing list object in place.
                if (getSupportedRepeats().isEmpty()) {
                    getSupportedRepeats().add(supportedRepeat);
                } else {
                    // When the list is non-empty it is rebuilt into a new LinkedList: an equal
                    // repeat is replaced in its position by the new instance, null entries are
                    // dropped, and an unmatched repeat is appended. For example [A, null, B] plus
                    // B2 equal to B gives [A, B2]. A list obtained earlier from
                    // getSupportedRepeats no longer reflects later changes.
                    Iterator<ExerciseRepeatDebriefing> existItr = getSupportedRepeats().iterator();
                    List<ExerciseRepeatDebriefing> updatedList = new LinkedList<ExerciseRepeatDebriefing>();
                    boolean founded = false;
                    while (existItr.hasNext()) {
                        ExerciseRepeatDebriefing existing = existItr.next();
                        if (existing != null) {
                            if (existing.equals(supportedRepeat)) {
                                updatedList.add(supportedRepeat);
                                founded = true;
                            } else {
                                updatedList.add(existing);
                            }
                        }
                    }
                    if (!founded) {
                        updatedList.add(supportedRepeat);
                    }
                    setSupportedRepeats(updatedList);
                }
            } else {
                // A null list is replaced by a fresh LinkedList holding just this repeat.
                setSupportedRepeats(new LinkedList<ExerciseRepeatDebriefing>());
                getSupportedRepeats().add(supportedRepeat);
            }
        }
    }

    @JsonIgnore
    public Speed averageSupportedSpeed() {
        // Returns null when the list is null or empty or when no entry has both a unit and a
        // value.
        Speed average = null;
        if (getSupportedSpeeds() != null && !getSupportedSpeeds().isEmpty()) {
            double sum = 0;
            int activeTicks = 0;
            Date measureDate = null;
            MeasureUnit unit = null;
            Iterator<Speed> itr = getSupportedSpeeds().iterator();
            while (itr.hasNext()) {
                Speed current = itr.next();
                // Only entries with a unit and a value count. For values 10, 12 and one null, the
                // sum is 22 over 2 ticks, giving 11. The unit and measure date come from the first
                // counted entry that has them, and no unit conversion is done; setSupportedSpeeds
                // refuses mixed units when the list is assigned.
                if (current != null && current.getUnit() != null && current.getSpeedValue() != null) {
                    if (unit == null) {
                        unit = current.getUnit();
                    }
                    sum += current.getSpeedValue();
                    activeTicks++;
                    if (measureDate == null && current.getMeasureDate() != null) {
                        measureDate = current.getMeasureDate();
                    }
                }
            }
            if (activeTicks > 0) {
                average = new Speed();
                average.setMeasureDate(measureDate);
                average.setSpeedValue(sum / activeTicks);
                average.setUnit(unit);
            }
        }
        return average;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal without further checks.
        boolean result = true;
        if (obj != this) {
            try {
                // A non-matching type raises ClassCastException, and a null argument raises
                // NullPointerException on the first getter; both fall to the catch, where
                // Object.equals returns false because obj is not this.
                ExerciseSerieDebriefing anotherOne = (ExerciseSerieDebriefing) obj;

                // Plan and exercise must be non-null on both sides and equal, so two distinct
                // debriefings with a null plan are never equal.
                boolean isSamePlan = (anotherOne.getPlanned() != null && getPlanned() != null) ? anotherOne.getPlanned().equals(getPlanned()) : false;
                boolean isSameExercise = (anotherOne.getPerformedRegarding() != null && getPerformedRegarding() != null) ? anotherOne.getPerformedRegarding().equals(getPerformedRegarding()) : false;
                // Positions are compared only when both are non-negative. For example, 2 against
                // -1 matches, but 2 against 3 does not.
                boolean isStepPositionInExerciseMatch = ((anotherOne.getExercisePositionInStep() >= 0) && (getExercisePositionInStep() >= 0)) ? anotherOne.getExercisePositionInStep() == getExercisePositionInStep() : true;
                boolean isSeriePositionInExerciseMatch = ((anotherOne.getSeriePositionInExercise() >= 0) && (getSeriePositionInExercise() >= 0)) ? anotherOne.getSeriePositionInExercise() == getSeriePositionInExercise() : true;
                if (!isSamePlan || !isSameExercise || !isStepPositionInExerciseMatch || !isSeriePositionInExerciseMatch) {
                    result = false;
                }
            } catch (Exception ex) {
                result = super.equals(obj);
            }
        }
        return result;
    }

    @JsonIgnore
    public int executedRepeatsCount() {
        // Counts recorded repeats, 0 when the list is null.
        return getSupportedRepeats() != null ? getSupportedRepeats().size() : 0;
    }

    @JsonIgnore
    public void feedPerformanceFromMeasures() {
        // Both instanceof checks run independently on every value. When several complete durations
        // appear, the last one in iteration order wins; repeats go through addSupported, so an
        // equal repeat is replaced rather than duplicated and calling this again does not grow the
        // list.
        if (getMeasures() != null) {
            Iterator<MeasureResponse> measureItr = getMeasures().iterator();
            while (measureItr.hasNext()) {
                MeasureResponse current = measureItr.next();
                if (current != null) {
                    MeasureValue value = current.getValue();
                    if (value != null) {
                        if (value instanceof ExerciseDurationMeasure) {
                            ExerciseDurationMeasure duration = (ExerciseDurationMeasure) value;
                            if (duration.isComplete()) {
                                setExecutedExerciseDuration(duration);
                            }
                        }
                        if (value instanceof ExerciseRepeatDebriefing) {
                            ExerciseRepeatDebriefing repeat = (ExerciseRepeatDebriefing) value;
                            addSupported(repeat);
                        }
                    }
                }
            }
        }
    }

    /**
     * @return the appliedVelocity
     */
    public Velocity getAppliedVelocity() {
        return appliedVelocity;
    }

    /**
     * @return the difficulty
     */
    public ExerciseDifficulty getDifficulty() {
        return difficulty;
    }

    /**
     * @return the executed single exercise duration.
     */
    public ExerciseDurationMeasure getExecutedExerciseDuration() {
        return executedExerciseDuration;
    }

    public int getExercisePositionInStep() {
        return exercisePositionInStep;
    }

    public Date getFinalizedAt() {
        return finalizedAt;
    }

    public Integer getGainedShapingPoints() {
        return gainedShapingPoints;
    }

    public Long getInterrupted() {
        return interrupted;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public LoadWeight getLoadedWeight() {
        return loadedWeight;
    }

    public Integer getLoopPerformed() {
        return loopPerformed;
    }

    public Collection<MeasureResponse> getMeasures() {
        return measures;
    }

    public MuscleGroup getPerformedMuscleGroup() {
        return performedMuscleGroup;
    }

    /**
     * @return the exercise performed regarding.
     */
    public Exercise getPerformedRegarding() {
        return performedRegarding;
    }

    public AbstractSerie getPlanned() {
        return planned;
    }

    public MeasureModel getRequested() {
        return requested;
    }

    /**
     * @return the rest duration in seconds actually respected.
     */
    public Long getRespectedRestDurationInSeconds() {
        return respectedRestDurationInSeconds;
    }

    public int getSeriePositionInExercise() {
        return seriePositionInExercise;
    }

    public Date getStartedAt() {
        return startedAt;
    }

    /**
     * @return the supportedHeartRate
     */
    public HeartRateReport getSupportedHeartRate() {
        return supportedHeartRate;
    }

    /**
     * @return the supported max power.
     */
    public ExerciseMaxPowerMeasure getSupportedMaxPower() {
        return supportedMaxPower;
    }

    public List<ExerciseRepeatDebriefing> getSupportedRepeats() {
        return supportedRepeats;
    }

    /**
     * @return the supportedSeriesCount
     */
    public QuantityOfSupportedSeries getSupportedSeriesCount() {
        return supportedSeriesCount;
    }

    /**
     * @return the supportedSpeeds
     */
    public List<Speed> getSupportedSpeeds() {
        return supportedSpeeds;
    }

    @JsonIgnore
    public Integer heartRateToMaintain() {
        // Null unless the planned serie is an ExerciseDuration.
        return (planned instanceof ExerciseDuration) ? ((ExerciseDuration) planned).getHeartRateToMaintainInBPM() : null;
    }

    @JsonIgnore
    public Speed maxSupportedSpeed() {
        // Returns the stored Speed instance with the highest value, or null if none has a value.
        // On ties the earlier entry is kept because only a strictly greater value replaces it.
        // Units are not checked here, unlike in the average.
        Speed max = null;
        if (getSupportedSpeeds() != null && !getSupportedSpeeds().isEmpty()) {
            Iterator<Speed> itr = getSupportedSpeeds().iterator();
            while (itr.hasNext()) {
                Speed current = itr.next();
                if (current != null && current.getSpeedValue() != null) {
                    if (max == null) {
                        max = current;
                    } else {
                        if (Double.compare(max.getSpeedValue(), current.getSpeedValue()) < 0) {
                            max = current;
                        }
                    }
                }
            }
        }
        return max;
    }

    @JsonIgnore
    public void merge(ExerciseSerieDebriefing anotherOne) {
        // Each non-null value of anotherOne overwrites this one's, and null values never clear
        // existing data. Heart rate is the only field combined instead of replaced.
        if (anotherOne != null) {
            if (anotherOne.getStartedAt() != null) {
                setStartedAt(anotherOne.getStartedAt());
            }
            if (anotherOne.getInterrupted() != null) {
                setInterrupted(anotherOne.getInterrupted());
            }
            if (anotherOne.getFinalizedAt() != null) {
                setFinalizedAt(anotherOne.getFinalizedAt());
            }
            if (anotherOne.getSupportedHeartRate() != null) {
                if (getSupportedHeartRate() != null) {
                    getSupportedHeartRate().merge(anotherOne.getSupportedHeartRate());
                } else {
                    setSupportedHeartRate(anotherOne.getSupportedHeartRate());
                }
            }
            if (anotherOne.getExecutedExerciseDuration() != null) {
                setExecutedExerciseDuration(anotherOne.getExecutedExerciseDuration());
            }
            if (anotherOne.getPlanned() != null) {
                // The one-argument setters are used, so plan and exercise positions are taken
                // separately below.
                setPlanned(anotherOne.getPlanned());
            }
            if (anotherOne.getPerformedRegarding() != null) {
                setPerformedRegarding(anotherOne.getPerformedRegarding());
            }
            // Lists and the measures collection are taken only when non-empty, and the other
            // debriefing's own list object is assigned, so later changes through either debriefing
            // affect both.
            if (anotherOne.getSupportedRepeats() != null && !anotherOne.getSupportedRepeats().isEmpty()) {
                setSupportedRepeats(anotherOne.getSupportedRepeats());
            }
            if (anotherOne.getLoadedWeight() != null) {
                setLoadedWeight(anotherOne.getLoadedWeight());
            }
            if (anotherOne.getAppliedVelocity() != null) {
                setAppliedVelocity(anotherOne.getAppliedVelocity());
            }
            if (anotherOne.getSupportedSeriesCount() != null) {
                setSupportedSeriesCount(anotherOne.getSupportedSeriesCount());
            }
            if (anotherOne.getSupportedMaxPower() != null) {
                setSupportedMaxPower(anotherOne.getSupportedMaxPower());
            }
            if (anotherOne.getRespectedRestDurationInSeconds() != null) {
                setRespectedRestDurationInSeconds(anotherOne.getRespectedRestDurationInSeconds());
            }
            if (anotherOne.getPerformedMuscleGroup() != null) {
                setPerformedMuscleGroup(anotherOne.getPerformedMuscleGroup());
            }
            if (anotherOne.getGainedShapingPoints() != null) {
                setGainedShapingPoints(anotherOne.getGainedShapingPoints());
            }
            if (anotherOne.getDifficulty() != null) {
                setDifficulty(anotherOne.getDifficulty());
            }
            // setSupportedSpeeds can throw IllegalArgumentException here when anotherOne's speeds
            // mix units. Fields already copied above stay copied.
            if (anotherOne.getSupportedSpeeds() != null && !anotherOne.getSupportedSpeeds().isEmpty()) {
                setSupportedSpeeds(anotherOne.getSupportedSpeeds());
            }
            if (anotherOne.getLoopPerformed() != null) {
                setLoopPerformed(anotherOne.getLoopPerformed());
            }
            if (anotherOne.getRequested() != null) {
                setRequested(anotherOne.getRequested());
            }
            if (anotherOne.getMeasures() != null && !anotherOne.getMeasures().isEmpty()) {
                setMeasures(anotherOne.getMeasures());
            }
            // A value of 0 from a no-argument instance counts as set and overwrites this position.
            if (anotherOne.getExercisePositionInStep() >= 0) {
                setExercisePositionInStep(anotherOne.getExercisePositionInStep());
            }
            if (anotherOne.getSeriePositionInExercise() >= 0) {
                setSeriePositionInExercise(anotherOne.getSeriePositionInExercise());
            }
            // Stamped whenever anotherOne is non-null, even if nothing was copied.
            setLastModified(Calendar.getInstance().getTime());
        }
    }

    public void setAppliedVelocity(Velocity appliedVelocity) {
        this.appliedVelocity = appliedVelocity;
    }

    public void setDifficulty(ExerciseDifficulty difficulty) {
        this.difficulty = difficulty;
    }

    public void setExecutedExerciseDuration(ExerciseDurationMeasure executedExerciseDuration) {
        this.executedExerciseDuration = executedExerciseDuration;
    }

    public void setExercisePositionInStep(int exercisePositionInStep) {
        this.exercisePositionInStep = exercisePositionInStep;
    }

    public void setFinalizedAt(Date finalizedAt) {
        this.finalizedAt = finalizedAt;
    }

    public void setGainedShapingPoints(Integer gainedShapingPoints) {
        this.gainedShapingPoints = gainedShapingPoints;
    }

    public void setInterrupted(Long interrupted) {
        this.interrupted = interrupted;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    public void setLoadedWeight(LoadWeight loadedWeight) {
        this.loadedWeight = loadedWeight;
    }

    public void setLoopPerformed(Integer loopPerformed) {
        this.loopPerformed = loopPerformed;
    }

    public void setMeasures(Collection<MeasureResponse> measures) {
        this.measures = measures;
    }

    public void setPerformedMuscleGroup(MuscleGroup performedMuscleGroup) {
        this.performedMuscleGroup = performedMuscleGroup;
    }

    public void setPerformedRegarding(Exercise performedRegarding) {
        this.performedRegarding = performedRegarding;
    }

    @JsonIgnore
    public void setPerformedRegarding(Exercise exercise, int exercisePositionInParentStep) {
        this.setPerformedRegarding(exercise);
        this.setExercisePositionInStep(exercisePositionInParentStep);
    }

    public void setPlanned(AbstractSerie planned) {
        this.planned = planned;
    }

    @JsonIgnore
    public void setPlanned(AbstractSerie planned, int seriePositionInParentExercise) {
        this.setPlanned(planned);
        this.setSeriePositionInExercise(seriePositionInParentExercise);
    }

    public void setRequested(MeasureModel requested) {
        this.requested = requested;
    }

    /**
     * @param respectedRestDurationInSeconds the rest duration in seconds
     * actually respected.
     */
    public void setRespectedRestDurationInSeconds(Long respectedRestDurationInSeconds) {
        this.respectedRestDurationInSeconds = respectedRestDurationInSeconds;
    }

    public void setSeriePositionInExercise(int seriePositionInExercise) {
        this.seriePositionInExercise = seriePositionInExercise;
    }

    public void setStartedAt(Date startedAt) {
        this.startedAt = startedAt;
    }

    /**
     * @param supportedHeartRate the supportedHeartRate to set
     */
    public void setSupportedHeartRate(HeartRateReport supportedHeartRate) {
        this.supportedHeartRate = supportedHeartRate;
    }

    /**
     * @param supportedMaxPower the supported max power.
     */
    public void setSupportedMaxPower(ExerciseMaxPowerMeasure supportedMaxPower) {
        this.supportedMaxPower = supportedMaxPower;
    }

    public void setSupportedRepeats(List<ExerciseRepeatDebriefing> supportedRepeats) {
        this.supportedRepeats = supportedRepeats;
    }

    /**
     * @param supportedSeriesCount the supportedSeriesCount to set
     */
    public void setSupportedSeriesCount(QuantityOfSupportedSeries supportedSeriesCount) {
        this.supportedSeriesCount = supportedSeriesCount;
    }

    public void setSupportedSpeeds(List<Speed> supportedSpeeds) throws IllegalArgumentException {
        // Every non-null speed with a unit must share the unit of the first such speed, and speeds
        // without a unit are skipped. The exception is thrown before assignment, so the previous
        // list is kept. A null list is accepted and clears the speeds.
        if (supportedSpeeds != null) {
            Iterator<Speed> speedItr = supportedSpeeds.iterator();
            MeasureUnit unit = null;
            while (speedItr.hasNext()) {
                Speed current = speedItr.next();
                if (current != null && current.getUnit() != null) {
                    if (unit == null) {
                        unit = current.getUnit();
                    } else if (current.getUnit() == null || !unit.equals(current.getUnit())) {
                        throw new IllegalArgumentException("All speed instances must be in same unit");
                    }
                }
            }
        }
        this.supportedSpeeds = supportedSpeeds;
    }

    @JsonIgnore
    public Velocity velocityLimitToRespect() {
        // Null unless the planned serie is an ExerciseDuration.
        return (planned instanceof ExerciseDuration) ? ((ExerciseDuration) planned).getVelocityLimitToRespect() : null;
    }

    @JsonIgnore
    public LoadWeight weightToApply() {
        // Null unless the planned serie is an ExerciseSerie, in which case its maximum weight is
        // returned.
        return (planned instanceof ExerciseSerie) ? ((ExerciseSerie) planned).maxWeightToApply() : null;
    }

    /**
     * The class builder using to build {@link ExerciseSerieDebriefing}
     * instances.
     *
     *
     */
    public static class Builder {

        /**
         * Collects the constructor inputs for ExerciseSerieDebriefing. Only the exercise is
         * required; every other field may stay null or 0.
         */
        private MeasureModel measureToRequest;
        private AbstractSerie planned;
        private MuscleGroup workedMuscleGroup;
        private Exercise performedRegarding;
        private int exercisePositionInStep;
        private int seriePositionInExercise;

        /**
         * The second argument becomes exercisePositionInStep and the third becomes
         * seriePositionInExercise. A null exercise is refused before any field is set.
         */
        public Builder(final Exercise forExercise, final int exerciseStepPositionInRegardingSession, int exercisePositionInStep) throws IllegalArgumentException {
            if (forExercise != null) {
                this.performedRegarding = forExercise;
                this.exercisePositionInStep = exerciseStepPositionInRegardingSession;
                this.seriePositionInExercise = exercisePositionInStep;
            } else {
                throw new IllegalArgumentException("The exercise parameter must be defined !");
            }
        }

        public ExerciseSerieDebriefing build() {
            return new ExerciseSerieDebriefing(this);
        }

        public Builder measureToRequest(final MeasureModel measureModel) {
            this.measureToRequest = measureModel;
            return this;
        }

        public Builder planned(final AbstractSerie serie, int seriePositionInExercise) {
            this.planned = serie;
            // Overwrites the serie position given to the constructor.
            this.seriePositionInExercise = seriePositionInExercise;
            return this;
        }

        public Builder workedMuscleGroup(final MuscleGroup muscleGroup) {
            this.workedMuscleGroup = muscleGroup;
            return this;
        }
    }

}
