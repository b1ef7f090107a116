/*
 * Enumerates applications, each with a fixed id and a messaging account id that can be changed at
 * runtime.
 */
package com.soldatro.core.integration;

import java.io.Serializable;

/**
 * @overview
 * 
 *           The list of the SoldaTro applications, together with their Ids and messaging user-accounts (if any).
 * 
 */
public enum SoldaTroApplication implements Serializable {

	FITBOARD("fitboard-coach"),

	FITBOARD_PLAYER("fitboard-player-practicer"),

	FITBOARD_SERVER("fitboard-server"),

	SOLDATRO_REFERENTIALS("soldatro-referentials"),

	SOLDATRO_HUB("soldatro-hub"),

	SOLDATRO_BATCH("soldatro-batch");

	private String id;

	/**
	 * The constructor does not set this field, so it stays null until setApplicationUserAccountId
	 * is called. Because it belongs to an enum constant, a value once set is seen by every user of
	 * that constant in the same JVM.
	 */
	private String applicationUserAccountId;

	private SoldaTroApplication(String id) {
		this.id = id;
	}

	public String getApplicationUserAccountId() {
		return applicationUserAccountId;
	}

	public String getId() {
		return id;
	}

	public void setApplicationUserAccountId(String applicationUserAccountId) {
		this.applicationUserAccountId = applicationUserAccountId;
	}

}
