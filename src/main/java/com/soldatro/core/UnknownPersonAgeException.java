package com.soldatro.core;

/**
 * Checked exception denoting that some information related to
 * a person's age is missing.
 *
 */

public class UnknownPersonAgeException extends Exception {

	/**
	 * Fixed version id; changing the class shape does not invalidate serialized instances.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * No message and no cause; getMessage returns null.
	 */
	public UnknownPersonAgeException() {
		super();
	}

	public UnknownPersonAgeException(String message) {
		super(message);
	}

	/***
	 * @param message Message describing the cause of the exception.
	 * @param cause Encapsulated exception (cause).
	 */
	public UnknownPersonAgeException(String message, Throwable cause) {
		// The cause is kept for getCause and shows in stack traces.
		super(message, cause);
	}

	/***
	 * 
	 * @param cause Encapsulated exception (cause).
	 */
	public UnknownPersonAgeException(Throwable cause) {
		// The message becomes the cause's toString, or null when the cause is null.
		super(cause);
	}

}
