/*
 * Device exception that sets a transmitter-unavailable string resource id in every constructor and
 * keeps initializeResourceId protected so subclasses can swap in another id.
 */
package com.aldebex.soldatro.fitboard.core.exception;

import android.content.Context;

import com.aldebex.soldatro.fitboard.core.R;

/**
 * Represents read HR transmitter exception.
 * 
 */
public class HeartRateTransmitterUnavailableException extends DeviceException {

    /** Default serial version id. */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     * 
     * @param context
     *            the read context.
     */
    public HeartRateTransmitterUnavailableException(Context context) {
        super(context);
        this.initializeResourceId();
    }

    public HeartRateTransmitterUnavailableException(String message) {
        super(message);
        this.initializeResourceId();
    }

    public HeartRateTransmitterUnavailableException(String message, Throwable cause) {
        super(message, cause);
        this.initializeResourceId();
    }

    public HeartRateTransmitterUnavailableException(Throwable cause) {
        super(cause);
        this.initializeResourceId();
    }

    /**
	 * Initializes the resource ID.
	 */
    protected void initializeResourceId() {
        // Every constructor calls this method, so an override such as the one in
        // OutOfBodyHeartRateTransmitterException runs instead and sets its own id. An override
        // runs before the subclass's own fields are initialized, so it must not rely on them.
        this.setMessageResourceId(R.string.HeartRateTransmitterUnavailableException_message);
    }
}
