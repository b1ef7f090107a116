package com.soldatro.application.hub.api;

/**
 * Names of the HTTP headers sent with every request to the hub.
 * Always use getName() rather than name().
 */
public enum RequestHeader {

	/** Identifier of the calling application. */
	APPLICATION_ID_HEADER("X-Application-Id");

	private String name;

	private RequestHeader(String name) {
		this.name = name;
	}

	/**
	 * name() gives APPLICATION_ID_HEADER, not the header text "X-Application-Id".
	 */
	public String getName() {
		return this.name;
	}
}
