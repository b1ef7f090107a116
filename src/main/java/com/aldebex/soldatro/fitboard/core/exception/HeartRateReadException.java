/*
 * Device exception that sets a heart rate read string resource id in every constructor; getMessage
 * shows that text only for instances built with a Context.
 */
package com.aldebex.soldatro.fitboard.core.exception;

import android.content.Context;

import com.aldebex.soldatro.fitboard.core.R;

/**
 * Represents read HR exception.
 * 
 */
public class HeartRateReadException extends DeviceException {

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
    public HeartRateReadException(Context context) {
        super(context);
        // Set after super() returns, once the inherited -1 default is in place.
        this.initializeResourceId();
    }

    public HeartRateReadException(String message) {
        super(message);
        this.initializeResourceId();
    }

    public HeartRateReadException(String message, Throwable cause) {
        super(message, cause);
        this.initializeResourceId();
    }

    public HeartRateReadException(Throwable cause) {
        // With only a cause, the plain message is the cause's toString, and getMessage returns it
        // because no Context is held.
        super(cause);
        this.initializeResourceId();
    }

    private void initializeResourceId() {
        this.setMessageResourceId(R.string.HeartRateReadException_message);
    }
}
