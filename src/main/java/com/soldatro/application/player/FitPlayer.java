package com.soldatro.application.player;

import android.app.Application;
import android.util.Log;

import com.firebase.client.Config;
import com.firebase.client.Firebase;

import java.io.InputStream;
import java.util.Properties;

/**
 * The player application: it hands its context to the collaboration database client and points the
 * client's password sign-in at the server named in the hub configuration.
 */
public class FitPlayer extends Application {

	private static String TAG = FitPlayer.class.getName();

	private static String HUB_SERVER_CONFIG_FILE_NAME = "soldatro_hub_config.properties";

	private static String AUTHENTICATION_SERVER_URL = "firebase.authServerUrl";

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
		appInstance = this;

		Firebase.setAndroidContext(this);

		String authenticationServerURL = readAuthenticationServerURL();
		Config config = Firebase.getDefaultConfig();
		// The client's configuration is frozen once a database reference is in use: it keeps the
		// server set at the first start of the process.
		if (authenticationServerURL != null && !config.isFrozen()) {
			config.setAuthenticationServer(authenticationServerURL);
		}
	}

	/**
	 * @return the password sign-in server named in the hub configuration, null if none is named
	 */
	private String readAuthenticationServerURL() {
		InputStream is = null;
		try {
			is = getAssets().open(HUB_SERVER_CONFIG_FILE_NAME);
			Properties hubServerProperties = new Properties();
			hubServerProperties.load(is);
			return hubServerProperties.getProperty(AUTHENTICATION_SERVER_URL);
		} catch (Exception e) {
			Log.e(TAG, "readAuthenticationServerURL : failed properties load (" + HUB_SERVER_CONFIG_FILE_NAME + "): " + e.getMessage());
			return null;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {

				}
			}
		}
	}
}
