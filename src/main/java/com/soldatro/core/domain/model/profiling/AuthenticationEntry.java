/*
 * Serializable bean that carries a user name and password as strings. The no-argument constructor
 * leaves both null until the setters are called, and the two-argument constructor sets both at
 * once in the order username, password.
 */
package com.soldatro.core.domain.model.profiling;

import java.io.Serializable;

/**
 * The credential (user name and password) submitted to authenticate an account.
 */
public class AuthenticationEntry implements Serializable {

	private static final long serialVersionUID = 1L;

	private String username;

	private String password;

	public AuthenticationEntry() {
	}

	public AuthenticationEntry(String username, String password) {
		this.username = username;
		this.password = password;
	}

	public String getPassword() {
		return password;
	}

	public String getUsername() {
		return username;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
