package com.soldatro.core.service.binding;

/**
 * An {@link Exception} that may be thrown when binding an object of a given {@link Class} to a {@link String} value,
 * and vice versa.
 * 
 */
public class BindingException extends Exception {

	/**
	 * MappingBuilder.read wraps every failure in this type, keeping the original as cause;
	 * distinct from the integration package's BindingException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * @see Exception#Exception()
	 */
	public BindingException() {
		super();
	}

	/**
	 * @see Exception#Exception(String)
	 */
	public BindingException(String message) {
		super(message);
	}

	/**
	 * @see Exception#Exception(String,Throwable)
	 */
	public BindingException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * @see Exception#Exception(Throwable)
	 */
	public BindingException(Throwable cause) {
		super(cause);
	}
}
