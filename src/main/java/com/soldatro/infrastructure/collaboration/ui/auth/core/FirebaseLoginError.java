package com.soldatro.infrastructure.collaboration.ui.auth.core;

/**
 * A failed Firebase sign-in: the kind of failure and the provider's message.
 */
public class FirebaseLoginError {

	/** Kind of failure */
	public final FirebaseResponse error;

	/** Message given by the sign-in provider */
	public final String message;

	/**
	 * Default constructor
	 * @param error The kind of failure
	 * @param message The message given by the sign-in provider
	 */
	public FirebaseLoginError(FirebaseResponse error, String message) {
		this.error = error;
		this.message = message;
	}

	@Override
	public String toString() {
		// Either part may be null and is then printed as "null".
		return error + ": " + message;
	}
}
