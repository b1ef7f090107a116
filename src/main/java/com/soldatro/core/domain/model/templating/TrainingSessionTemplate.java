/*
 * Wraps a training session as a template, adding a diagnosis-workout flag and a last-modified
 * date, and is named TrainingSessionTemplate for Jackson polymorphic typing. Unlike the debriefing
 * templates, nothing here sets lastModified automatically; it stays null until setLastModified is
 * called.
 */
package com.soldatro.core.domain.model.templating;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.training.TrainingSession;

import java.util.Date;

@JsonTypeName("TrainingSessionTemplate")
public class TrainingSessionTemplate
        extends Template {

    private static final long serialVersionUID = 1L;

    private Date lastModified;

    private TrainingSession session;

    private boolean diagnosisWorkout = false;

    public Date getLastModified() {
        return lastModified;
    }

    public TrainingSession getSession() {
        return session;
    }

    public boolean isDiagnosisWorkout() {
        return diagnosisWorkout;
    }

    public void setDiagnosisWorkout(boolean diagnosisWorkout) {
        this.diagnosisWorkout = diagnosisWorkout;
    }

    public void setLastModified(final Date lastModified) {
        this.lastModified = lastModified;
    }

    public void setSession(final TrainingSession session) {
        this.session = session;
    }
}
