/*
 * Device exception that sets its own string resource id in every constructor; the resource text
 * becomes the message only for instances built with a Context.
 */
package com.aldebex.soldatro.fitboard.core.exception;

import android.content.Context;

import com.aldebex.soldatro.fitboard.core.R;

/**
 * Represents the exception when heart rate is already monitored.
 * 
 */
public class HeartRateAlreadyMonitoredException extends DeviceException {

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
    public HeartRateAlreadyMonitoredException(Context context) {
        super(context);
        // Runs after super(), so DeviceException's field initializer has already set -1 and cannot
        // overwrite this id.
        this.initializeResourceId();
    }

    public HeartRateAlreadyMonitoredException(String message) {
        // With no Context, getMessage ignores the id and returns this message, though the id can
        // still be read through getMessageResourceId.
        super(message);
        this.initializeResourceId();
    }

    public HeartRateAlreadyMonitoredException(String message, Throwable cause) {
        super(message, cause);
        this.initializeResourceId();
    }

    public HeartRateAlreadyMonitoredException(Throwable cause) {
        super(cause);
        this.initializeResourceId();
    }

    private void initializeResourceId() {
        this.setMessageResourceId(R.string.HeartRateAlreadyMonitoredException_message);
    }
}
