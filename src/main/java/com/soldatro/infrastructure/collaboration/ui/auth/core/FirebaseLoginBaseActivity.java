package com.soldatro.infrastructure.collaboration.ui.auth.core;

import android.app.Activity;

import com.firebase.client.AuthData;
import com.firebase.client.Firebase;

import java.util.EnumSet;
import java.util.Set;

/**
 * Base of the screens that follow the sign-in state of the collaboration database: while the
 * screen is started, each change of that state is reported to {@link #onFirebaseLoggedIn(AuthData)}
 * or {@link #onFirebaseLoggedOut()}.
 */
public abstract class FirebaseLoginBaseActivity extends Activity {

	/** Sign-in providers enabled on this screen */
	private final Set<AuthProviderType> enabledAuthProviders = EnumSet.noneOf(AuthProviderType.class);

	/** Listener of the sign-in state, registered while the screen is started */
	private Firebase.AuthStateListener authStateListener;

	/**
	 * @return the reference of the collaboration database whose sign-in state is followed
	 */
	protected abstract Firebase getFirebaseRef();

	/**
	 * The sign-in provider failed.
	 * @param firebaseError The failure
	 */
	protected abstract void onFirebaseLoginProviderError(FirebaseLoginError firebaseError);

	/**
	 * The sign-in is refused because of the user's credentials.
	 * @param firebaseError The failure
	 */
	protected abstract void onFirebaseLoginUserError(FirebaseLoginError firebaseError);

	/**
	 * A user is signed in.
	 * @param authData The authentication data of the signed in user
	 */
	protected void onFirebaseLoggedIn(AuthData authData) {
	}

	/**
	 * No user is signed in.
	 */
	protected void onFirebaseLoggedOut() {
	}

	/**
	 * Enable a sign-in provider on this screen.
	 * @param providerType The provider to enable
	 */
	protected void setEnabledAuthProvider(AuthProviderType providerType) {
		// The providers form a set, so enabling one twice has no effect.
		enabledAuthProviders.add(providerType);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Registered in onStart and removed in onStop, so the callbacks only arrive while the
		// screen is started.
		authStateListener = getFirebaseRef().addAuthStateListener(new Firebase.AuthStateListener() {

			@Override
			public void onAuthStateChanged(AuthData authData) {
				// A null authData means that no user is signed in.
				if (authData != null) {
					onFirebaseLoggedIn(authData);
				} else {
					onFirebaseLoggedOut();
				}
			}
		});
	}

	@Override
	protected void onStop() {
		if (authStateListener != null) {
			// getFirebaseRef() must give the same database here as in onStart, or the listener
			// stays registered.
			getFirebaseRef().removeAuthStateListener(authStateListener);
			// Cleared so that a second onStop does nothing.
			authStateListener = null;
		}
		super.onStop();
	}
}
