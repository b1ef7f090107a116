package com.soldatro.core;

/**
 * Checked exception denoting that a searched item (customer, template...) does not exist.
 *
 */
public class NotFoundException extends Exception {


	/**
	 * Fixed version id; changing the class shape does not invalidate serialized instances.
	 */
	private static final long serialVersionUID = 1L;


	/**
	 * With no message and no cause, getMessage() returns null.
	 */
	public NotFoundException() {
		super();
	}

	public NotFoundException(String message) {
		super(message);
	}

	/***
	 * @param message Message describing the cause of the exception.
	 * @param cause Encapsulated exception (cause).
	 */
	public NotFoundException(String message, Throwable cause) {
		super(message, cause);
	}

	/***
	 * 
	 * @param cause Encapsulated exception (cause).
	 */
	public NotFoundException(Throwable cause) {
		// A non-null cause gives a message built from cause.toString().
		super(cause);
	}
	
}
