package com.aldebex.soldatro.fitboard.core.bo.profiling;

/**
 * Synchronization state of a local account relative to a remote repository. Only OUT_OF_DATE
 * accounts can be synchronized.
 */
@Deprecated
public enum UserAccountState {

	/**
	 * Represents a user's account which is synchronized with a remote repository and have been updated since this synchronization. Such an account cannot be synchronized.
	 */
	UP_TO_DATE,
	/**
	 * Represents a user's account which is synchronized with a remote repository but not updated since the last synchronization. Such an account can be synchronized.
	 */
	OUT_OF_DATE,
	/**
	 * Represents a user's account which is not synchronized yet with a remote repository but will be later. Such an account cannot be synchronized.
	 */
	PENDING,
	/**
	 * Represents a user's account which is not synchronized and will not be synchronized with a remote repository. Such an account cannot be synchronized.
	 */
	NONE
	
}
