/*
 * Holds a training program template as a plain serialisable bean: the account that created it, the
 * program it wraps, its current offer status with a list of past statuses, and an average rating
 * value. Jackson uses the name TrainingProgramTemplate for the type in polymorphic JSON, and the
 * class takes part in rating through LoveQuoteSubject. Every accessor here simply reads or
 * replaces a field, so any validation or status bookkeeping has to happen in callers.
 */
package com.soldatro.core.domain.model.templating;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.profiling.UserAccount;
import com.soldatro.core.domain.model.reporting.LoveQuoteSubject;
import com.soldatro.core.domain.model.templating.workflow.TrainingProgramTemplateOfferStatus;
import com.soldatro.core.domain.model.training.TrainingProgram;

import java.util.List;

@JsonTypeName("TrainingProgramTemplate")
public class TrainingProgramTemplate
        extends Template
        implements LoveQuoteSubject {
    private static final long serialVersionUID = 1L;

    private UserAccount createdBy;

    private TrainingProgramTemplateOfferStatus currentStatus;

    /**
     * Boxed Float, so it stays null until a value is set; callers reading it must handle null
     * before unboxing.
     */
    private Float practicersLovingAverageQuote;

    /**
     * setCurrentStatus does not append to this list, so history and current status stay in step
     * only when callers update both.
     */
    private List<TrainingProgramTemplateOfferStatus> statusHistory;

    private TrainingProgram trainingProgram;

    public TrainingProgramTemplate() {
    }

    public TrainingProgramTemplate(final UserAccount must)
            throws IllegalArgumentException {
        setCreatedBy(must);
    }

    public UserAccount getCreatedBy() {
        return createdBy;
    }

    public TrainingProgramTemplateOfferStatus getCurrentStatus() {
        return currentStatus;
    }

    public Float getPracticersLovingAverageQuote() {
        return practicersLovingAverageQuote;
    }

    public List<TrainingProgramTemplateOfferStatus> getStatusHistory() {
        return statusHistory;
    }

    public TrainingProgram getTrainingProgram() {
        return trainingProgram;
    }

    public void setCreatedBy(final UserAccount createdBy) {
        this.createdBy = createdBy;
    }

    public void setCurrentStatus(final TrainingProgramTemplateOfferStatus currentStatus) {
        this.currentStatus = currentStatus;
    }

    public void setPracticersLovingAverageQuote(final Float practicersLovingAverageQuote) {
        this.practicersLovingAverageQuote = practicersLovingAverageQuote;
    }

    public void setStatusHistory(final List<TrainingProgramTemplateOfferStatus> statusHistory) {
        this.statusHistory = statusHistory;
    }

    public void setTrainingProgram(final TrainingProgram trainingProgram) {
        this.trainingProgram = trainingProgram;
    }
}
