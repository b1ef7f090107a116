/*
 * Describes what to ask a practicer after a training session: the session debriefing to return,
 * optional stiffness, weight and body measurement debriefing templates, a measure to execute, a
 * presentation and a sending delay in minutes. It is mapped for MongoDB through Jongo with a
 * String id stored as an ObjectId. Most setters stamp lastModified with the current time, so the
 * timestamp follows edits made through them; setId, setPreparedDuringTaskId and setLastModified
 * itself do not. enhance fills gaps from another template, and
 * exerciseSerieDebriefingsMeasureModel looks up the requested measure for one serie of one
 * exercise.
 */
package com.soldatro.core.domain.model.templating;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.Presentation;
import com.soldatro.core.domain.model.monitoring.measure.ExerciseSerieDebriefing;
import com.soldatro.core.domain.model.monitoring.measure.MeasureModel;
import com.soldatro.core.domain.model.monitoring.measure.TrainingSessionDebriefing;
import com.soldatro.core.util.TimeConverter;

import java.util.Date;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

@JsonTypeName("TrainingSessionDebriefingTemplate")
public class TrainingSessionDebriefingTemplate
        implements
        DomainObject {

    private static final long serialVersionUID = 1L;

    private Presentation describe;

    @MongoId
    @MongoObjectId
    private String id;

    /**
     * Set to now by the constructor and by each timestamping setter; a later direct call to
     * setLastModified overrides it.
     */
    private Date lastModified;

    private MeasureModel measureToExecute;

    private BodyMeasurementDebriefingTemplate practicerBodyMeasuresDebriefingToReturn;

    private WeightDebriefingTemplate practicerCurrentWeightDebriefingToReturn;

    private StiffnessDebriefingTemplate practicerStiffnessDebriefingToReturn;

    /**
     * Boxed Long so that null means not set, which is what enhance tests before copying from
     * another template.
     */
    private Long practicerTrainingDebriefingSendingDelayInMinutes;
    private String preparedDuringTaskId;

    private TrainingSessionDebriefing trainingSessionDebriefingToReturn;
    /**
     * Starts as FALSE rather than null, so enhance copies the other template's value into it only
     * after this field has been explicitly set to null.
     */
    private Boolean getWhereTrainingWasExecuted = Boolean.FALSE;

    /**
     * Stamps lastModified with the current time as soon as an instance exists.
     */
    public TrainingSessionDebriefingTemplate() {
        setLastModified(TimeConverter.getNow())
        ;
    }

    /**
     * Merges another template into this one field by field, copying a value only when this
     * template's field is null and the other's is not; fields already set are never overwritten.
     * Values are shared by reference, so both templates then point to the same objects. id and
     * lastModified are not taken over, but each copy goes through a setter, and all of those
     * except setPreparedDuringTaskId refresh lastModified. Example: if this template has a
     * describe and no measureToExecute while the other has both, only measureToExecute is copied.
     * A null argument leaves everything unchanged.
     */
    @JsonIgnore
    public void enhance(final TrainingSessionDebriefingTemplate trainingSessionDebriefingTemplate) {
        if (trainingSessionDebriefingTemplate != null) {

            if ((isGetWhereTrainingWasExecuted() == null) &&
                    (trainingSessionDebriefingTemplate.isGetWhereTrainingWasExecuted() != null)) {
                setGetWhereTrainingWasExecuted(trainingSessionDebriefingTemplate.isGetWhereTrainingWasExecuted());
            }
            if ((getPracticerTrainingDebriefingSendingDelayInMinutes() == null) &&
                    (trainingSessionDebriefingTemplate.getPracticerTrainingDebriefingSendingDelayInMinutes() != null)) {
                setPracticerTrainingDebriefingSendingDelayInMinutes(
                        trainingSessionDebriefingTemplate.getPracticerTrainingDebriefingSendingDelayInMinutes());
            }
            if ((getDescribe() == null) &&
                    (trainingSessionDebriefingTemplate.getDescribe() != null)) {
                setDescribe(trainingSessionDebriefingTemplate.getDescribe());
            }
            if ((getPracticerStiffnessDebriefingToReturn() == null) &&
                    (trainingSessionDebriefingTemplate.getPracticerStiffnessDebriefingToReturn() != null)) {
                setPracticerStiffnessDebriefingToReturn(trainingSessionDebriefingTemplate.getPracticerStiffnessDebriefingToReturn());
            }
            if ((getTrainingSessionDebriefingToReturn() == null) &&
                    (trainingSessionDebriefingTemplate.getTrainingSessionDebriefingToReturn() != null)) {
                setTrainingSessionDebriefingToReturn(trainingSessionDebriefingTemplate.getTrainingSessionDebriefingToReturn());
            }
            if ((getMeasureToExecute() == null) &&
                    (trainingSessionDebriefingTemplate.getMeasureToExecute() != null)) {
                setMeasureToExecute(trainingSessionDebriefingTemplate.getMeasureToExecute());
            }
            if ((getPracticerBodyMeasuresDebriefingToReturn() == null) &&
                    (trainingSessionDebriefingTemplate.getPracticerBodyMeasuresDebriefingToReturn() != null)) {
                setPracticerBodyMeasuresDebriefingToReturn(trainingSessionDebriefingTemplate.getPracticerBodyMeasuresDebriefingToReturn());
            }
            if ((getPracticerCurrentWeightDebriefingToReturn() == null) &&
                    (trainingSessionDebriefingTemplate.getPracticerCurrentWeightDebriefingToReturn() != null)) {
                setPracticerCurrentWeightDebriefingToReturn(trainingSessionDebriefingTemplate.getPracticerCurrentWeightDebriefingToReturn());
            }
            if ((getPreparedDuringTaskId() == null) &&
                    (trainingSessionDebriefingTemplate.getPreparedDuringTaskId() != null)) {
                setPreparedDuringTaskId(trainingSessionDebriefingTemplate.getPreparedDuringTaskId());
            }
        }
    }

    /**
     * Two templates are equal only when both ids are non-null and match; unsaved templates equal
     * only themselves. hashCode follows the id, or identity when there is no id.
     */
    @Override
    public boolean equals(final Object object) {
        boolean result = false;

        if (object == this) {
            result = true;
        }
        else {
            if (object != null) {
                if (object instanceof TrainingSessionDebriefingTemplate) {
                    final TrainingSessionDebriefingTemplate other = (TrainingSessionDebriefingTemplate) object;

                    if ((other.id != null)
                            && (id != null)) {
                        result = other.id.equals(id);
                    }
                }
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // The hash switches from identity to the id's hash once an id is assigned, so assign the
        // id before using a template as a key or element in a hash-based collection.
        return id != null ? id.hashCode() : super.hashCode();
    }

    /**
     * Finds the first serie debriefing in the returned session debriefing whose
     * performed-regarding kind has a presentation label equal to measureKindLabel ignoring case,
     * and whose exercise position in step and serie position in exercise equal the two position
     * arguments, then returns that serie's requested measure model.
     */
    @JsonIgnore
    public MeasureModel exerciseSerieDebriefingsMeasureModel(final String measureKindLabel,
                                                             final int exercisePositionInTrainingSession,
                                                             final int seriePositionInExercise) {
        // Returns null without scanning when the label is null or empty, either position is
        // negative, or there is no session debriefing or serie list to scan.
        if ((measureKindLabel != null)
                && !measureKindLabel.equals("")
                && (exercisePositionInTrainingSession >= 0)
                && (seriePositionInExercise >= 0)
                && (getTrainingSessionDebriefingToReturn() != null)
                && (getTrainingSessionDebriefingToReturn().getExerciseSeriesDebriefings() != null)) {
            for (final ExerciseSerieDebriefing serieDebriefing : getTrainingSessionDebriefingToReturn().getExerciseSeriesDebriefings()) {
                // Each link of the chain is null-checked so an incomplete serie is skipped instead
                // of failing; example: label "pulse" with positions 2 and 0 matches an entry
                // labelled "Pulse" at exercise position 2, serie 0, and its requested model is
                // returned even if a later entry matches too.
                if ((serieDebriefing != null) &&
                        (serieDebriefing.getPerformedRegarding() != null) &&
                        (serieDebriefing.getPerformedRegarding().getKind() != null) &&
                        (serieDebriefing.getPerformedRegarding().getKind().getPresentation() != null) &&
                        (serieDebriefing.getPerformedRegarding().getKind().getPresentation().getLabel() != null) &&
                        serieDebriefing.getPerformedRegarding().getKind().getPresentation().getLabel()
                                .equalsIgnoreCase(measureKindLabel) &&
                        (serieDebriefing.getExercisePositionInStep() == exercisePositionInTrainingSession) &&
                        (serieDebriefing.getSeriePositionInExercise() == seriePositionInExercise)) {
                    return serieDebriefing.getRequested();
                }
            }
        }
        // Reached when the inputs are rejected or no serie matches all three criteria.
        return null;
    }

    public Presentation getDescribe() {
        return describe;
    }

    @Override
    public String getId() {
        return id;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public MeasureModel getMeasureToExecute() {
        return measureToExecute;
    }

    public BodyMeasurementDebriefingTemplate getPracticerBodyMeasuresDebriefingToReturn() {
        return practicerBodyMeasuresDebriefingToReturn;
    }

    public WeightDebriefingTemplate getPracticerCurrentWeightDebriefingToReturn() {
        return practicerCurrentWeightDebriefingToReturn;
    }

    public StiffnessDebriefingTemplate getPracticerStiffnessDebriefingToReturn() {
        return practicerStiffnessDebriefingToReturn;
    }

    public Long getPracticerTrainingDebriefingSendingDelayInMinutes() {
        return practicerTrainingDebriefingSendingDelayInMinutes;
    }

    public String getPreparedDuringTaskId() {
        return preparedDuringTaskId;
    }

    public TrainingSessionDebriefing getTrainingSessionDebriefingToReturn() {
        return trainingSessionDebriefingToReturn;
    }

    /**
     * Delegates to the returned session debriefing and reads as false when none is set.
     */
    @JsonIgnore
    public boolean isDiagnosis() {
        return getTrainingSessionDebriefingToReturn() != null ? getTrainingSessionDebriefingToReturn()
                .isDiagnosisWorkout()
                : false;
    }

    /**
     * Returns a Boolean that may be null, so unboxing it directly can throw.
     */
    public Boolean isGetWhereTrainingWasExecuted() {
        return getWhereTrainingWasExecuted;
    }

    public void setDescribe(final Presentation describe) {
        this.describe = describe;
        // Like the other field setters, this refreshes lastModified after assigning, so the
        // timestamp reflects the latest change made through a setter.
        setLastModified(TimeConverter.getNow());
    }

    public void setGetWhereTrainingWasExecuted(final Boolean getWhereTrainingWasExecuted) {
        this.getWhereTrainingWasExecuted = getWhereTrainingWasExecuted;
        setLastModified(TimeConverter.getNow());
    }

    @Override
    public void setId(final String id) {
        this.id = id;
    }

    /**
     * Stores the given date as is without reading the clock; any timestamping setter called
     * afterwards replaces it.
     */
    public void setLastModified(final Date lastModified) {
        this.lastModified = lastModified;
    }

    public void setMeasureToExecute(final MeasureModel measureToExecute) {
        this.measureToExecute = measureToExecute;
        setLastModified(TimeConverter.getNow());
    }

    public void setPracticerBodyMeasuresDebriefingToReturn(
            final BodyMeasurementDebriefingTemplate practicerBodyMeasuresDebriefingToReturn) {
        this.practicerBodyMeasuresDebriefingToReturn = practicerBodyMeasuresDebriefingToReturn;
        setLastModified(TimeConverter.getNow());
    }

    public void setPracticerCurrentWeightDebriefingToReturn(
            final WeightDebriefingTemplate practicerCurrentWeightDebriefingToReturn) {
        this.practicerCurrentWeightDebriefingToReturn = practicerCurrentWeightDebriefingToReturn;
        setLastModified(TimeConverter.getNow());
    }

    public void setPracticerStiffnessDebriefingToReturn(
            final StiffnessDebriefingTemplate practicerStiffnessDebriefingToReturn) {
        this.practicerStiffnessDebriefingToReturn = practicerStiffnessDebriefingToReturn;
        setLastModified(TimeConverter.getNow());
    }

    public void setPracticerTrainingDebriefingSendingDelayInMinutes(
            final Long practicerTrainingDebriefingSendingDelayInMinutes) {
        this.practicerTrainingDebriefingSendingDelayInMinutes = practicerTrainingDebriefingSendingDelayInMinutes;
        setLastModified(TimeConverter.getNow());
    }

    /**
     * Unlike the other field setters, this one leaves lastModified unchanged.
     */
    public void setPreparedDuringTaskId(final String preparedDuringTaskId) {
        this.preparedDuringTaskId = preparedDuringTaskId;
    }

    public void setTrainingSessionDebriefingToReturn(
            final TrainingSessionDebriefing trainingSessionDebriefingToReturn) {
        this.trainingSessionDebriefingToReturn = trainingSessionDebriefingToReturn;
        setLastModified(TimeConverter.getNow());
    }
}
