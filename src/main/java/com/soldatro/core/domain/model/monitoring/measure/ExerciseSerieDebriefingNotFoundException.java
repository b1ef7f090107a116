/*
 * Checked exception raised when a requested ExerciseSerieDebriefing does not exist, so callers
 * must catch or declare it. Its constructors only forward the message, the cause and the
 * suppression and stack-trace flags to Exception.
 */
package com.soldatro.core.domain.model.monitoring.measure;

/**
 * The exception notifying the inexistence of an
 * {@link ExerciseSerieDebriefing} when it is requested.
 *
 */
public class ExerciseSerieDebriefingNotFoundException extends Exception {

    private static final long serialVersionUID = 1L;

    public ExerciseSerieDebriefingNotFoundException() {
        super();
    }

    public ExerciseSerieDebriefingNotFoundException(String message) {
        super(message);
    }

    public ExerciseSerieDebriefingNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * The two flags let a thrower skip suppressed-exception tracking and stack-trace capture.
     */
    public ExerciseSerieDebriefingNotFoundException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public ExerciseSerieDebriefingNotFoundException(Throwable cause) {
        super(cause);
    }
}
