package com.aldebex.soldatro.core.technical.process;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.aldebex.soldatro.core.technical.hub.HubClient;

/**
 * Receiver that runs runProcess only when the hub answers, and cancelProcess otherwise.
 */
public abstract class SoldaTroHubExchangeBroadcastReceiver extends
		BroadcastReceiver {

	private static String TAG = SoldaTroHubExchangeBroadcastReceiver.class
			.getName();

	/**
	 * Cancel the process
	 * 
	 * @param context
	 * @param intent
	 */
	protected void cancelProcess(Context context, Intent intent) {
		// Do nothing by default.
	}

	/**
	 * @param context the Android context.
	 * @return the hub client used for the availability check.
	 */
	public abstract HubClient getClient(Context context);

	/**
	 * @return the log tag.
	 */
	protected String getLogTag() {
		return TAG;
	}

	/**
	 * Check if the hub server is available, using the client <code>.checkHubAvailability()</code> service.
	 * <ul>
	 * <li>If WIFI is available, check the hub availability <code>.checkHubAvailability()</code>.
	 * <li>If WIFI check is successful, validate the process.
	 * <li>If WIFI is not available, or if the WIFI check has failed, the process check the mobile network availability.
	 * <li>If the MOBILE network is available, check the hub availability <code>.checkHubAvailability()</code>.
	 * <li>If MOBILE check is successful, validate the process.
	 * <li>If MOBILE is not available, or if the MOBILE check has failed, the process cannot connect to the hub server. Cancel the process.
	 * </ul> 
	 * 
	 * @param context
	 * @return Boolean.
	 */
	@SuppressWarnings("deprecation")
	protected boolean isAvailableHub(Context context) {
		boolean isAvailableWifi = false;
		boolean isAvailableMobile = false;
		final ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// Without an active network neither network is checked, so the hub counts as unavailable.
		if( connMgr != null	&& connMgr.getActiveNetworkInfo() != null) {
			NetworkInfo networkInfoWifi = connMgr
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo networkInfoMobile = connMgr
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

			boolean isWifi = false;
			boolean isMobile = false;

			if (networkInfoWifi != null && networkInfoWifi.isAvailable()) {
				isWifi = true;
			}
			if (networkInfoMobile != null && networkInfoMobile.isAvailable()) {
				isMobile = true;
			}

			boolean isConnected = false;
			// Wifi is tried first; the hub check runs only if wifi is connected or connecting.
			if (isWifi) {
				if (networkInfoWifi.isConnectedOrConnecting()) {
					Log.d(TAG, "isAvailableHub : Wifi is connected");
					// check the server availability
					isConnected = getClient(context).checkHubAvailability();
				}
			}

			// Mobile is tried only when the wifi check did not succeed, so at most two hub checks
			// are made.
			if (isConnected == false && isMobile) {
				if (networkInfoMobile.isConnectedOrConnecting()) {
					Log.d(TAG,
							"isAvailableHub : Mobile is connected");

					// Roaming is only logged; the hub check still runs on a roaming connection.
					if (networkInfoMobile.isRoaming()) {
						Log.d(TAG,
								"isAvailableHub : Mobile is roaming");
					}

					// check the server availability
					isConnected = getClient(context).checkHubAvailability();
				}
			}

			// Both flags hold the same hub result, so the return equals isConnected.
			isAvailableMobile = isConnected;
			isAvailableWifi = isConnected;
		}

		return (isAvailableWifi || isAvailableMobile);
	}

	/**
	 * Executed after the service availability check.
	 * 
	 * @param context
	 * @param intent
	 */
	protected void onPostHubAvailabilityCheck(Context context, Intent intent) {
	}

	/**
	 * Executed before the service availability check.
	 * 
	 * @param context
	 * @param intent
	 */
	protected void onPreHubAvailabilityCheck(Context context, Intent intent) {
	}

	/**
	 * Final so subclasses hook in through the pre, post, run and cancel methods instead.
	 */
	@Override
	public final void onReceive(Context context, Intent intent) {
		try{
			// Get the hub client
			getClient(context);

			// A null context skips all hooks, so neither runProcess nor cancelProcess is called.
			if (context != null) {
				// Before checks
				onPreHubAvailabilityCheck(context, intent);

				// Network Checks
				if (isAvailableHub(context)) {
					// The post hook runs in both branches, always before runProcess or
					// cancelProcess.
					onPostHubAvailabilityCheck(context, intent);
					runProcess(context, intent);
				} else {
					onPostHubAvailabilityCheck(context, intent);
					cancelProcess(context, intent);
				}
			}
		}
		catch(Exception e){
			// Any exception, from the client lookup or a hook, ends in cancelProcess.
			cancelProcess(context, intent);
		}
	}

	/**
	 * Override this to process the service intent. This process is executed only if the server service is available.
	 * 
	 * @param context
	 * @param intent
	 */
	protected void runProcess(Context context, Intent intent) {
		// Do nothing by default
	}
}
