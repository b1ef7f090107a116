package com.aldebex.soldatro.core.business.exception;

/**
 * The practicer is already registered into the fitness club space !
 */
public class AlreadyRegisteredPracticerException extends IllegalArgumentException{

	/** for serialization tools.*/
	private static final long serialVersionUID = 1L;

	/**
	 * Unchecked, as it extends IllegalArgumentException, so callers need not declare it; every
	 * constructor only delegates to the parent.
	 */
	public AlreadyRegisteredPracticerException() {
	}
	public AlreadyRegisteredPracticerException(String s) {
		super(s);
	}
	public AlreadyRegisteredPracticerException(String message, Throwable cause) {
		super(message, cause);
	}
	public AlreadyRegisteredPracticerException(Throwable cause) {
		super(cause);
	}
}
