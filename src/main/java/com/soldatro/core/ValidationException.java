package com.soldatro.core;

/**
 * Checked exception denoting that an object does not respect its validation rules.
 *
 */
public class ValidationException extends Exception {


	/**
	 * Fixed version id; changing the class shape does not invalidate serialized instances.
	 */
	private static final long serialVersionUID = 1L;


	/**
	 * With no message and no cause, getMessage() returns null.
	 */
	public ValidationException() {
		super();
	}

	public ValidationException(String message) {
		super(message);
	}

	/***
	 * @param message Message describing the cause of the exception.
	 * @param cause Encapsulated exception (cause).
	 */
	public ValidationException(String message, Throwable cause) {
		super(message, cause);
	}

	/***
	 * 
	 * @param cause Encapsulated exception (cause).
	 */
	public ValidationException(Throwable cause) {
		// A non-null cause gives a message built from cause.toString(). A null cause leaves the
		// message null.
		super(cause);
	}
	
}
