/*
 * Base checked exception for device failures whose message can come from an Android string
 * resource. getMessage uses the resource only when the Context constructor was used and a resource
 * id other than -1 has been set; otherwise it returns the ordinary Throwable message.
 */
package com.aldebex.soldatro.fitboard.core.exception;

import android.content.Context;

/**
 * Represents device exception.
 * 
 */
public class DeviceException extends Exception {

    /**
	 * Default serial version id
	 */
    private static final long serialVersionUID = 1L;

    private Context context;

    /**
     * -1 means no resource is set, and getMessage skips the lookup in that case.
     */
    private int messageResourceId = -1;

    /**
     * Constructor.
     * 
     * @param context
     *            the read context.
     */
    public DeviceException(Context context) {
        super();
        this.context = context;
    }

    public DeviceException(String message) {
        super(message);
    }

    public DeviceException(String message, Throwable cause) {
        super(message, cause);
    }

    public DeviceException(Throwable cause) {
        super(cause);
    }

    /**
     * The Context constructor passes no plain message, so if the resource lookup is skipped or
     * throws, this returns null.
     */
    @Override
    public String getMessage() {
        String message = super.getMessage();
        if (this.context != null) {
            try {
                String msg = null;
                if (this.messageResourceId != -1) {
                    msg = this.context.getString(this.messageResourceId);
                }
                if (msg != null) {
                    message = msg;
                }
            } catch (Exception e) {
                // falls back to the plain message
            }
        }
        return message;
    }

    public int getMessageResourceId() {
        return this.messageResourceId;
    }

    public void setMessageResourceId(int messageResourceId) {
        this.messageResourceId = messageResourceId;
    }

}
