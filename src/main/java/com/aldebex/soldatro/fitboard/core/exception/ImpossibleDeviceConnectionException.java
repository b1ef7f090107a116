/*
 * Device exception for a failed connection attempt that sets its own string resource id in every
 * constructor; the id is used as the message only when a Context is supplied.
 */
package com.aldebex.soldatro.fitboard.core.exception;

import android.content.Context;

import com.aldebex.soldatro.fitboard.core.R;

/**
 * Represents the exception when device connection failed.
 * 
 */
public class ImpossibleDeviceConnectionException extends DeviceException {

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
    public ImpossibleDeviceConnectionException(Context context) {
        super(context);
        // Runs after DeviceException's initializer has put -1 in place, so this id is the one
        // getMessage looks up.
        this.initializeResourceId();
    }

    public ImpossibleDeviceConnectionException(String message) {
        super(message);
        this.initializeResourceId();
    }

    public ImpossibleDeviceConnectionException(String message, Throwable cause) {
        super(message, cause);
        this.initializeResourceId();
    }

    public ImpossibleDeviceConnectionException(Throwable cause) {
        // A null cause leaves the plain message null as well.
        super(cause);
        this.initializeResourceId();
    }

    private void initializeResourceId() {
        this.setMessageResourceId(R.string.ImpossibleDeviceConnectionException_message);
    }
}
