package com.soldatro.core.integration;

/**
 * An {@link Exception} that may be thrown when binding an object of a given {@link Class} to a {@link String} value,
 * for a certain {@link Class} property.
 * 
 */
public class BindingException extends Exception {

	/**
	 * Distinct from com.soldatro.core.service.binding.BindingException; a catch clause for one
	 * type does not catch the other.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * @see Exception#Exception()
	 */
	public BindingException() {
		super();
	}

	/**
	 * @see Exception#Exception(String message)
	 */
	public BindingException(String message) {
		super(message);
	}

	/**
	 * @see Exception#Exception(String message, Throwable cause)
	 */
	public BindingException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * @see Exception#Exception(Throwable cause)
	 */
	public BindingException(Throwable cause) {
		super(cause);
	}

}
