package com.aldebex.soldatro.core.technical.rest.exception;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * The RestFull exception returned by the FitStore server: a technical failure or the
 * error message read from the response body.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.WRAPPER_OBJECT)
@JsonTypeName("FitStoreServerException")
public class FitStoreServerException extends Exception {

	/** SerialVersionUID for the <code>Serializable</code> mechanism. */
	private static final long serialVersionUID = 1L;

	/**
	 * No message; used by the JSON mapper and for failures without detail.
	 */
	public FitStoreServerException() {
		// Kept public with no arguments so the JSON mapper can create the exception before filling
		// its fields.
		super();
	}

	/**
	 * @param message
	 *            the error message.
	 */
	public FitStoreServerException(String message) {
		// The JSON wrapper key is fixed by @JsonTypeName, so renaming the class keeps the key
		// "FitStoreServerException".
		super(message);
	}

}
