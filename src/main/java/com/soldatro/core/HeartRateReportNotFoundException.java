package com.soldatro.core;

/**
 * Checked exception denoting that there is no heart rate
 * report (and measures in it) matching some specified conditions. 
 *
 */
public class HeartRateReportNotFoundException extends Exception {


	/**
	 * Fixed version id; changing the class shape does not invalidate serialized instances.
	 */
	private static final long serialVersionUID = 1L;


	/**
	 * No message and no cause; getMessage returns null.
	 */
	public HeartRateReportNotFoundException() {
		super();
	}

	public HeartRateReportNotFoundException(String message) {
		super(message);
	}

	/***
	 * @param message Message describing the cause of the exception.
	 * @param cause Encapsulated exception (cause).
	 */
	public HeartRateReportNotFoundException(String message, Throwable cause) {
		// The cause is kept for getCause and shows in stack traces.
		super(message, cause);
	}

	/***
	 * 
	 * @param cause Encapsulated exception (cause).
	 */
	public HeartRateReportNotFoundException(Throwable cause) {
		// The message becomes the cause's toString, or null when the cause is null.
		super(cause);
	}
	
}
