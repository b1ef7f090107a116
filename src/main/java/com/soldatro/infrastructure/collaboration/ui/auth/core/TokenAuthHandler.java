package com.soldatro.infrastructure.collaboration.ui.auth.core;

import com.firebase.client.AuthData;

/**
 * Receives the result of a sign-in started by a {@link FirebaseAuthProvider}.
 */
public interface TokenAuthHandler {

	/**
	 * The user is signed in.
	 * @param authData The authentication data given by Firebase
	 */
	void onSuccess(AuthData authData);

	/**
	 * The sign-in is refused because of the user's credentials (unknown user, wrong password).
	 * @param firebaseError The failure
	 */
	void onUserError(FirebaseLoginError firebaseError);

	/**
	 * The sign-in provider failed (network, server, ...).
	 * @param firebaseError The failure
	 */
	void onProviderError(FirebaseLoginError firebaseError);
}
