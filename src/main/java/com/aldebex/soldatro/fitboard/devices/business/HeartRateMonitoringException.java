/*
 * Checked exception carrying an optional message and cause, with no other state.
 */
package com.aldebex.soldatro.fitboard.devices.business;

public class HeartRateMonitoringException extends Exception {

	private static final long serialVersionUID = 1L;

	
	public HeartRateMonitoringException() {
	}

	public HeartRateMonitoringException(String message) {
		super(message);
	}
	
	public HeartRateMonitoringException(String message, Throwable cause) {
		super(message,cause);
	}
	
	public HeartRateMonitoringException(Throwable cause) {
		super(cause);
	}
	
}
