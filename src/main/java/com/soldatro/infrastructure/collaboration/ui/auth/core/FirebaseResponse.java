package com.soldatro.infrastructure.collaboration.ui.auth.core;

/**
 * Outcome of a failed Firebase sign-in, as reported to a {@link TokenAuthHandler}.
 */
public enum FirebaseResponse {

	/** No account exists for the given user */
	USER_DOES_NOT_EXIST,

	/** The account exists but the password does not match */
	INVALID_PASSWORD,

	/** Any other error of the sign-in provider (network, server, ...) */
	MISC_PROVIDER_ERROR;
}
