/*
 * Device exception for a heart rate read that could not be done; every constructor gives it its
 * own string resource id.
 */
package com.aldebex.soldatro.fitboard.core.exception;

import android.content.Context;

import com.aldebex.soldatro.fitboard.core.R;

/**
 * Represents read HR exception.
 * 
 */
public class ImpossibleHeartRateReadException extends DeviceException {

    /**
	 * Default serial version id
	 */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     * 
     * @param context
     *            the read context.
     */
    public ImpossibleHeartRateReadException(Context context) {
        super(context);
        // Set after super() so the inherited -1 default cannot replace it.
        this.initializeResourceId();
    }

    public ImpossibleHeartRateReadException(String message) {
        super(message);
        this.initializeResourceId();
    }

    public ImpossibleHeartRateReadException(String message, Throwable cause) {
        super(message, cause);
        this.initializeResourceId();
    }

    public ImpossibleHeartRateReadException(Throwable cause) {
        super(cause);
        this.initializeResourceId();
    }

    private void initializeResourceId() {
        // Looking up this id can fail at run time; getMessage catches that and falls back to the
        // plain message, which is null for the Context constructor.
        this.setMessageResourceId(R.string.ImpossibleHeartrateReadException_message);
    }
}
