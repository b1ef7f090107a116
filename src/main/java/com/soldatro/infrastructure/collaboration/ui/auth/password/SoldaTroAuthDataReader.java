/*
 * Builds a user-profile map from Firebase AuthData by copying up to four provider-data fields
 * under their UserAuthData attribute names. Each field is checked for separately, so absent fields
 * leave no entry, and an empty map comes back when none are present.
 */
package com.soldatro.infrastructure.collaboration.ui.auth.password;

import com.firebase.client.AuthData;
import com.soldatro.infrastructure.collaboration.ui.auth.core.AuthDataReader;
import com.soldatro.infrastructure.persistence.collaboration.UserAuthData;

import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of AuthDataReader for the SoldaTro API service
 * 
 * @see AuthDataReader
 */
public class SoldaTroAuthDataReader extends AuthDataReader {

	public SoldaTroAuthDataReader(AuthData data) throws IllegalArgumentException {
		super(data);
	}

	@Override
	public Map<String, Object> read() {
		Map<String, Object> authMetaData = new HashMap<String, Object>();
		// Each value is stored in its toString form, so the map holds strings only, including
		// isTemporaryPassword.
		if (getData().getProviderData().containsKey("displayName")) {

			authMetaData.put(UserAuthData.DisplayName.attributeName(), getData().getProviderData().get("displayName").toString());
		}
		if (getData().getProviderData().containsKey("email")) {

			authMetaData.put(UserAuthData.PrimaryEmail.attributeName(), getData().getProviderData().get("email").toString());
		}
		if (getData().getProviderData().containsKey("isTemporaryPassword")) {

			authMetaData.put(UserAuthData.IsTemporaryPassword.attributeName(), getData().getProviderData().get("isTemporaryPassword").toString());
		}
		if (getData().getProviderData().containsKey("profileImageURL")) {

			authMetaData.put(UserAuthData.ProfileImageURL.attributeName(), getData().getProviderData().get("profileImageURL").toString());
		}
		// A fresh map is built on every call, so callers may change it without affecting later
		// reads.
		return authMetaData;
	}

}
