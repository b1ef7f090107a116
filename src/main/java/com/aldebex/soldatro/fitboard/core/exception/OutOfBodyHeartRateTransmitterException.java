package com.aldebex.soldatro.fitboard.core.exception;

import android.content.Context;

import com.aldebex.soldatro.fitboard.core.R;

/**
 * Represent the exception thrown when the heart rate transmitter is out of body.
 * 
 */
public class OutOfBodyHeartRateTransmitterException extends HeartRateTransmitterUnavailableException {

    /**
	 * Default serial version id.
	 */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     * 
     * @param context
     *            the read context.
     */
    public OutOfBodyHeartRateTransmitterException(Context context) {
        // The parent constructor calls initializeResourceId, which dispatches to the override
        // below, so no call is needed here.
        super(context);
    }

    public OutOfBodyHeartRateTransmitterException(String message) {
        super(message);
    }

    public OutOfBodyHeartRateTransmitterException(String message, Throwable cause) {
        super(message, cause);
    }

    public OutOfBodyHeartRateTransmitterException(Throwable cause) {
        super(cause);
    }

    /**
     * Overrides the parent's resource id; both run through the same constructor call, so this
     * message replaces the transmitter one.
     */
    @Override
    protected void initializeResourceId() {
        this.setMessageResourceId(R.string.OutOfBodyHeartRateTransmitterException_message);
    }

}
