package com.soldatro.infrastructure.collaboration.ui.auth.core;

import android.content.Context;

import com.firebase.client.Firebase;
import com.soldatro.infrastructure.collaboration.ui.auth.password.PasswordAuthProvider;

/**
 * The ways of signing in to the collaboration database.
 */
public enum AuthProviderType {

	/** Sign-in with the user's e-mail and password */
	PASSWORD {
		@Override
		public FirebaseAuthProvider createProvider(Context context, Firebase firebaseRef, TokenAuthHandler handler) {
			// The reference's string form is passed as the root reference URL. firebaseRef must
			// not be null.
			return new PasswordAuthProvider(context, this, firebaseRef.toString(), firebaseRef, handler);
		}
	};

	/**
	 * Create the provider signing in this way.
	 * @param context The context the sign-in is started from
	 * @param firebaseRef The database reference to sign in on
	 * @param handler The receiver of the sign-in result
	 * @return the provider
	 */
	public abstract FirebaseAuthProvider createProvider(Context context, Firebase firebaseRef, TokenAuthHandler handler);
}
