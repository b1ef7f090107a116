package com.soldatro.application.player;

import android.app.Application;

import com.aldebex.soldatro.core.technical.hub.HubConfiguration;
import com.firebase.client.Config;
import com.firebase.client.Firebase;

/**
 * The player application: it hands its context to the collaboration database client and points the
 * client's password sign-in at the server named in the hub configuration.
 */
public class FitPlayer extends Application {

	/** The running application */
	private static FitPlayer appInstance;

	/**
	 * @return the running application
	 */
	public static FitPlayer getAppInstance() {
		return appInstance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first, so getAppInstance returns this instance once onCreate has run.
		appInstance = this;

		// The database client needs the context before any reference is built.
		Firebase.setAndroidContext(this);

		String authenticationServerURL = new HubConfiguration(this).getCollaborationAuthenticationServerURL();
		Config config = Firebase.getDefaultConfig();
		// The client's configuration is frozen once a database reference is in use: it keeps the
		// server set at the first start of the process.
		if (authenticationServerURL != null && !config.isFrozen()) {
			// A null URL leaves the client's default authentication server in place.
			config.setAuthenticationServer(authenticationServerURL);
		}
	}
}
