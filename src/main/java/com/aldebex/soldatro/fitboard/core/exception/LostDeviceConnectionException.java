/*
 * Device exception for a lost connection that sets its own string resource id in every
 * constructor; getMessage turns that id into text only for instances holding a Context.
 */
package com.aldebex.soldatro.fitboard.core.exception;

import android.content.Context;

import com.aldebex.soldatro.fitboard.core.R;

/**
 * Represents the exception when device connection is lost.
 * 
 */
public class LostDeviceConnectionException extends DeviceException {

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
    public LostDeviceConnectionException(Context context) {
        // A null Context gives the same result as the message constructors: the resource id is
        // stored but never looked up.
        super(context);
        this.initializeResourceId();
    }

    public LostDeviceConnectionException(String message) {
        super(message);
        this.initializeResourceId();
    }

    public LostDeviceConnectionException(String message, Throwable cause) {
        super(message, cause);
        this.initializeResourceId();
    }

    public LostDeviceConnectionException(Throwable cause) {
        super(cause);
        this.initializeResourceId();
    }

    private void initializeResourceId() {
        this.setMessageResourceId(R.string.LostDeviceConnectionException_message);
    }
}
