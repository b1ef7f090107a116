package com.aldebex.soldatro.core.technical.rest.exception;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * The RestFull service exception 'Authentication' : wrong credentials / User
 * membership problem.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.WRAPPER_OBJECT)
@JsonTypeName("IdentityAuthentificationException")
public class IdentityAuthentificationException extends Exception {

	/** SerialVersionUID for the <code>Serializable</code> mechanism. */
	private static final long serialVersionUID = 1L;

}
