/*
 * Signs a user in to Firebase with an email and password and reports the outcome to the
 * TokenAuthHandler passed to the superclass. login first ends any current session and then starts
 * an asynchronous sign-in. Its callback sorts error codes into user errors or provider errors. On
 * success it writes the provider, display name and last-connection time under the user's uid in
 * the Users collection, then notifies the handler. When no handler is set, outcomes are still
 * processed but nobody is told.
 */
package com.soldatro.infrastructure.collaboration.ui.auth.password;

import android.content.Context;

import com.firebase.client.AuthData;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.soldatro.core.util.TimeConverter;
import com.soldatro.infrastructure.collaboration.ui.auth.core.AuthProviderType;
import com.soldatro.infrastructure.collaboration.ui.auth.core.FirebaseAuthProvider;
import com.soldatro.infrastructure.collaboration.ui.auth.core.FirebaseLoginError;
import com.soldatro.infrastructure.collaboration.ui.auth.core.FirebaseResponse;
import com.soldatro.infrastructure.collaboration.ui.auth.core.TokenAuthHandler;
import com.soldatro.infrastructure.persistence.collaboration.DBCollection;
import com.soldatro.infrastructure.persistence.collaboration.UserAuthData;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-in with user email
 */
public class PasswordAuthProvider extends FirebaseAuthProvider {

	/**
	 * Holds the same reference given to the superclass as firebaseRef; used only to write the user
	 * record after sign-in.
	 */
	private Firebase database;

	public PasswordAuthProvider(Context context, AuthProviderType provider, String rootRef, Firebase firebaseRef, TokenAuthHandler handler) {

		super(context, provider, rootRef, firebaseRef, handler);

		database = firebaseRef;
	}

	/**
	 * Connect with UserID (eMail) and its associated password
	 * 
	 * @param username
	 *            UserID (eMail)
	 * @param password eMail access password
	 */
	@Override
	public void login(String username, String password) {

		// An earlier user's session is ended first, so a refused sign-in leaves none behind.
		logout();
		getFirebaseRef().authWithPassword(username, password, new Firebase.AuthResultHandler() {

			@Override
			public void onAuthenticationError(FirebaseError e) {

				// Only an unknown user and a wrong password count as user mistakes; every other
				// code, such as network or configuration failures, goes to onProviderError.
				switch (e.getCode()) {
				case FirebaseError.USER_DOES_NOT_EXIST:

					if (getHandler() != null) {
						getHandler().onUserError(new FirebaseLoginError(FirebaseResponse.USER_DOES_NOT_EXIST, e.toString()));
					}
					break;
				case FirebaseError.INVALID_PASSWORD:

					if (getHandler() != null) {
						getHandler().onUserError(new FirebaseLoginError(FirebaseResponse.INVALID_PASSWORD, e.toString()));
					}
					break;
				default:

					if (getHandler() != null) {
						getHandler().onProviderError(new FirebaseLoginError(FirebaseResponse.MISC_PROVIDER_ERROR, e.toString()));
					}
					break;
				}
			}

			@Override
			public void onAuthenticated(AuthData authData) {

				// With a null uid no user record is written, yet the handler below still receives
				// onSuccess.
				if (authData.getUid() != null) {
					// Update last connection(time)
					Map<String, Object> updatedUserData = new HashMap<String, Object>();
					updatedUserData.put(UserAuthData.Provider.attributeName(), authData.getProvider());
					// updateChildren touches only the listed keys, so when the provider sends no
					// displayName the stored name stays unchanged.
					if (authData.getProviderData().containsKey("displayName")) {

						updatedUserData.put(UserAuthData.DisplayName.attributeName(), authData.getProviderData().get("displayName").toString());
					}
					updatedUserData.put(UserAuthData.LastConnection.attributeName(), TimeConverter.getNow().toString());
					// No completion listener is given, so the handler is notified without waiting
					// for this write to finish.
					database.child(DBCollection.Users.toString()).child(authData.getUid()).updateChildren(updatedUserData);
				}
				if (getHandler() != null) {
					getHandler().onSuccess(authData);
				}
			}
		});

	}

	/**
	 * User loggout from the application
	 */
	@Override
	public void logout() {
		// Clears the local authentication state of the shared Firebase reference.
		getFirebaseRef().unauth();
	}
}
