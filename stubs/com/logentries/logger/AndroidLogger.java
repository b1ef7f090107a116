// Stand-in for the Logentries Android client com.logentries.logger.AndroidLogger (not on Maven Central): writes each entry to the Android log.
package com.logentries.logger;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

/**
 * Logger sending each log entry to the Android log (tag {@link #TAG}) instead of the Logentries
 * service.
 */
public class AndroidLogger {

	public static final String TAG = "Logentries";

	private static AndroidLogger instance;

	private AndroidLogger() {
	}

	/**
	 * Gives the logger, created on the first call. The connection parameters (HTTP post, SSL,
	 * data hub, token, host name) are not used, since nothing leaves the device.
	 */
	public static synchronized AndroidLogger createInstance(Context context, boolean useHttpPost, boolean useSsl,
			boolean isUsingDataHub, String dataHubAddress, int dataHubPort, String token, boolean logHostName)
			throws IOException {
		if (instance == null) {
			instance = new AndroidLogger();
		}
		return instance;
	}

	/**
	 * Writes one entry.
	 */
	public void log(String message) {
		Log.i(TAG, message);
	}
}
