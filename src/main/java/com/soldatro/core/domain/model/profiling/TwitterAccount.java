/*
 * Account that counts as authenticated once a session identifier is present.
 */
package com.soldatro.core.domain.model.profiling;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName(value = "TwitterAccount")
public class TwitterAccount extends UserAccount {

	private static final long serialVersionUID = 1L;

	public TwitterAccount() {
	}

	public TwitterAccount(String username) {
		super(username);
	}

	@Override
	@JsonIgnore
	public boolean isAuthenticated() {
		// An empty string counts too, and sessionExpire is not consulted.
		return this.getSessionIdentifier() != null;
	}
}
