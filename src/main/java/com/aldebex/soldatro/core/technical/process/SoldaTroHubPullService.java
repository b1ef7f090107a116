/*
 * Abstract hub-exchange receiver that adds only a static accessor for its own log tag.
 */
package com.aldebex.soldatro.core.technical.process;

public abstract class SoldaTroHubPullService extends
		SoldaTroHubExchangeBroadcastReceiver {

	private static String TAG = SoldaTroHubPullService.class.getName();

	public static String getTAG() {
		return TAG;
	}
	
}
