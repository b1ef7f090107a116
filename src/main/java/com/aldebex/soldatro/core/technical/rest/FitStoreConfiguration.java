package com.aldebex.soldatro.core.technical.rest;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.InputStream;
import java.util.Properties;

/**
 * Configuration parameter manager for the FitStore server resources: Api RESTFul, authentification, ...
 * 
 */
@Deprecated
public class FitStoreConfiguration {

    // Configuration parameters 
	private static String FITSTORE_SERVER_ENDPOINT_PROPERTY = "fitStoreServerEndpoint";
	/**
	 * Keys looked up in the properties file; a missing key makes its getter return null.
	 */
	private static String FITSTORE_SERVER_COOKIE_DOMAIN_PROPERTY = "fitStoreServerCookieDomain";
	private static String FITSTORE_SERVER_COOKIE_PATH_PROPERTY = "fitStoreServerCookiePath";
	
	/**
	 * Read from the app assets; the constructor fails if it cannot be opened or parsed.
	 */
	private static String FITSTORE_SERVER_CONFIG_FILE_NAME = "fitstore_server_config.properties";
	private static String TAG = FitStoreConfiguration.class.getName();
	
	// Provided properties
	private Properties fitstoreServerProperties;
	
	/////////////////////////////////////////////////////////////////////////////////////
	// CONSTRUCTORS
	/////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Initialise the configuration parameters.
	 * @param context the Android context.
	 * @throws IllegalArgumentException Context parameter not defined.
	 */
	public FitStoreConfiguration(Context context) throws IllegalArgumentException {
		// Check the context parameter
		if ( context == null ) {
			// Thrown before any asset access, so a null context never reaches the loader.
			throw new IllegalArgumentException("Context parameter must be defined !");
		}
		
		// Init the server configuration
		try {
			// Loads the FitStore file despite the method name; any failure is rethrown as
			// IllegalArgumentException.
			initFitBoardServerConfig(context);
		} catch (Exception e) {
			Log.d(TAG,"initFitStoreServerConfig : failed properties load  (" + FITSTORE_SERVER_CONFIG_FILE_NAME + ") !");
			// The configuration loading is mandatory
			throw new IllegalArgumentException(e.getCause());
		}

	}

	/**
	 * Init the server configuration properties
	 * @param context the Android context.
	 * @throws Exception file loading exception.
	 */
	private void initFitBoardServerConfig(Context context) throws Exception {
		InputStream iStream = null;
		try {
			Log.d(TAG, "initFitStoreServerConfig : read properties...");
			// Read the server configuration file
			iStream = context.getAssets().open(FITSTORE_SERVER_CONFIG_FILE_NAME, AssetManager.ACCESS_BUFFER);
			// Init the server configuration
			fitstoreServerProperties = new Properties();
			// Properties.load reads ISO-8859-1 text, so non-Latin characters need escapes in the
			// file.
			fitstoreServerProperties.load(iStream);

			Log.d(TAG, "initFitStoreServerConfig : success loaded properties.");
		} 
		finally {
			// Close all IO resources
			if (iStream != null) {
				try {
					// A close failure is ignored so it cannot hide the load result or its
					// exception.
					iStream.close();
				} catch (Exception e) {
				}
			}
		}
	}
	
	/////////////////////////////////////////////////////////////////////////////////////
	// SERVER ENDPOINT 
	/////////////////////////////////////////////////////////////////////////////////////
	
	/**
	 * @return the server domain cookie.
	 */
	public String getSoldaTroServerCookieDomain() {
		// Returns null when the key is absent; the getter names say SoldaTro but they read the
		// FitStore keys.
		return fitstoreServerProperties.getProperty(FITSTORE_SERVER_COOKIE_DOMAIN_PROPERTY);
	}
	
	/**
	 * @return the server path cookie.
	 */
	public String getSoldaTroServerCookiePath() {
		return fitstoreServerProperties.getProperty(FITSTORE_SERVER_COOKIE_PATH_PROPERTY);
	}
	
	/**
	 * @return the server endpoint.
	 */
	public String getSoldaTroServerEndpoint() {
		return fitstoreServerProperties.getProperty(FITSTORE_SERVER_ENDPOINT_PROPERTY);
	}
	  
 }
