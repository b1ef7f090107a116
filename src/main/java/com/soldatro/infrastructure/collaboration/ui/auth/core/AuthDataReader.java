package com.soldatro.infrastructure.collaboration.ui.auth.core;

import com.firebase.client.AuthData;

import java.util.Map;

/**
 * Reads the user's attributes out of the authentication data given by a sign-in provider.
 */
public abstract class AuthDataReader {

	/** Authentication data to read */
	private final AuthData data;

	/**
	 * Default constructor
	 * @param data The authentication data to read
	 * @throws IllegalArgumentException
	 */
	public AuthDataReader(AuthData data) throws IllegalArgumentException {
		// Checked here so subclasses can use getData() without their own null check.
		if (data == null) {
			throw new IllegalArgumentException("The authentication data parameter must be defined !");
		}
		this.data = data;
	}

	/**
	 * @return the authentication data to read
	 */
	public AuthData getData() {
		return data;
	}

	/**
	 * @return the user's attributes, keyed by their stored attribute names
	 */
	public abstract Map<String, Object> read();
}
