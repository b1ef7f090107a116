package com.soldatro.application.hub.api;

/**
 * Request parameter names shared by every domain of the hub.
 * Always use getName() rather than name().
 */
public enum RequestParameter {

	/** Language of the caller, as a three-letter ISO 639-2 code. */
	LOCALE("locale");

	private String name;

	private RequestParameter(String name) {
		this.name = name;
	}

	/**
	 * name() gives LOCALE, while the parameter actually sent is "locale".
	 */
	public String getName() {
		return this.name;
	}
}
