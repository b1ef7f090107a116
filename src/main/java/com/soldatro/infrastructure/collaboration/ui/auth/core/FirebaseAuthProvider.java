package com.soldatro.infrastructure.collaboration.ui.auth.core;

import android.content.Context;

import com.firebase.client.Firebase;

/**
 * A way of signing in to the collaboration database; the result goes to the given handler.
 */
public abstract class FirebaseAuthProvider {

	/** Context the sign-in is started from */
	private final Context context;

	/** Kind of this provider */
	private final AuthProviderType providerType;

	/** Root reference URL of the database */
	private final String rootRef;

	/** Database reference the sign-in is done on */
	private final Firebase firebaseRef;

	/** Receiver of the sign-in result, may be null */
	private final TokenAuthHandler handler;

	/**
	 * Default constructor
	 * @param context The context the sign-in is started from
	 * @param providerType The kind of this provider
	 * @param rootRef The root reference URL of the database
	 * @param firebaseRef The database reference the sign-in is done on
	 * @param handler The receiver of the sign-in result
	 */
	protected FirebaseAuthProvider(Context context, AuthProviderType providerType, String rootRef, Firebase firebaseRef, TokenAuthHandler handler) {
		// No argument is checked. The handler may be null, so subclasses must check it before
		// reporting a result.
		this.context = context;
		this.providerType = providerType;
		this.rootRef = rootRef;
		this.firebaseRef = firebaseRef;
		this.handler = handler;
	}

	/**
	 * @return the database reference the sign-in is done on
	 */
	public Firebase getFirebaseRef() {
		// The reference is given as passed in and may be null.
		return firebaseRef;
	}

	/**
	 * @return the receiver of the sign-in result
	 */
	public TokenAuthHandler getHandler() {
		// May be null when no receiver was given.
		return handler;
	}

	/**
	 * Sign in with the given user's credentials.
	 * @param username The user identifier
	 * @param password The user's password
	 */
	public abstract void login(String username, String password);

	/**
	 * Sign the user out
	 */
	public abstract void logout();
}
