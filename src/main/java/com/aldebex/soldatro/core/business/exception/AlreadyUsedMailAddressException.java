package com.aldebex.soldatro.core.business.exception;

/**
 * We cannot use the same mail address to register freely two user accounts !
 */
public class AlreadyUsedMailAddressException extends Exception {

	/** for serialization tools.*/
	private static final long serialVersionUID = 1L;

	/**
	 * Checked, unlike the practicer exception, so callers must catch or declare it; every
	 * constructor only delegates.
	 */
	public AlreadyUsedMailAddressException() {
	}
	public AlreadyUsedMailAddressException(String s) {
		super(s);
	}
	public AlreadyUsedMailAddressException(String message, Throwable cause) {
		super(message, cause);
	}
	public AlreadyUsedMailAddressException(Throwable cause) {
		super(cause);
	}
}
