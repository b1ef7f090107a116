package com.soldatro.core.technical.process.sync;

import android.accounts.Account;
import android.content.ContentResolver;
import android.os.Bundle;

/**
 * Asks the system to run the synchronization of an account with the hub right now.
 */
public class SyncProcessHelper {

	/** The account to synchronize. */
	private final Account account;

	/** The authority of the synchronized content provider. */
	private final String authority;

	/**
	 * @param account
	 *            the account to synchronize.
	 * @param authority
	 *            the authority of the synchronized content provider.
	 */
	public SyncProcessHelper(Account account, String authority) {
		this.account = account;
		this.authority = authority;
	}

	/**
	 * Requests a manual and expedited synchronization of the account, run by its sync adapter.
	 */
	public void requestSync() {
		Bundle settingsBundle = new Bundle();
		// MANUAL lets the sync run even when automatic sync is off for the account. EXPEDITED puts
		// it ahead of other queued syncs.
		settingsBundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
		settingsBundle.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
		// This only queues the request; the sync adapter runs it later, asynchronously.
		ContentResolver.requestSync(account, authority, settingsBundle);
	}
}
