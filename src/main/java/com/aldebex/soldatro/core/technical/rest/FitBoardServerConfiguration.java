package com.aldebex.soldatro.core.technical.rest;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.InputStream;
import java.util.Properties;

/**
 * Configuration parameter manager for the FitBoard server resources: Api RESTFul, authentification, ...
 * 
 */
@Deprecated
public class FitBoardServerConfiguration {

	// Constants
    public static final String IDENTITY_RESOURCES_PATH = "identity";
    /**
     * Resource paths appended to the server endpoint by the REST clients.
     */
    public static String COACHS_ACCOUNTS_PATH = "accounts/coachs";
    public static String PRACTICERS_ACCOUNTS_PATH = "accounts/practicers";
    public static String ACCOUNTS_TOKEN_PATH = "accounts/token";
    /**
     * Ends with "=" so the login value is appended directly after it.
     */
    public static String SEARCH_RESOURCES_PATH = "search?login=";
    /**
     * Name of the cookie that carries the auth token on FitBoard requests.
     */
    public static String SESSION_COOKIE_NAME = "JSESSIONID";
    public static String IDENTITY_COOKIE_NAME = "CASTGC";
    
    // Configuration parameters 
	private static String FITBOARD_SERVER_ENDPOINT_PROPERTY = "fitBoardServerEndpoint";
	/**
	 * Keys looked up in the properties file; a missing key makes its getter return null.
	 */
	private static String FITBOARD_SERVER_COOKIE_DOMAIN_PROPERTY = "fitBoardServerCookieDomain";
	private static String FITBOARD_SERVER_COOKIE_PATH_PROPERTY = "fitBoardServerCookiePath";

	private static String IDENTITY_SERVER_URL = "identityServerUrl";	
	private static String IDENTITY_SERVER_COOKIE_DOMAIN_PROPERTY = "identityServerCookieDomain";
	private static String IDENTITY_SERVER_COOKIE_PATH_PROPERTY = "identityServerCookiePath";
	private static String IDENTITY_SERVER_CAS_LOGIN_URL = "identityServerCasLoginUrl";
	
	/**
	 * Read from the app assets; the constructor fails if it cannot be opened or parsed.
	 */
	private static String FITBOARD_SERVER_CONFIG_FILE_NAME = "fitboard_server_config.properties";
	private static String TAG = FitBoardServerConfiguration.class.getName();
	
	// Provided properties
	private Properties fitBoardServerProperties;
	
	/////////////////////////////////////////////////////////////////////////////////////
	// CONSTRUCTORS
	/////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Initialise the configuration parameters.
	 * @param context the Android context.
	 * @throws IllegalArgumentException Context parameter not defined.
	 */
	public FitBoardServerConfiguration(Context context) throws IllegalArgumentException {
		// Check the context parameter
		if ( context == null ) {
			// Thrown before any asset access, so a null context never reaches
			// initFitBoardServerConfig.
			throw new IllegalArgumentException("Context parameter must be defined !");
		}
		
		// Init the server configuration
		try {
			// Any load failure is rethrown as IllegalArgumentException, so no instance exists
			// without loaded properties.
			initFitBoardServerConfig(context);
		} catch (Exception e) {
			Log.d(TAG,"initFitBoardServerConfig : failed properties load  (" + FITBOARD_SERVER_CONFIG_FILE_NAME + ") !");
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
			Log.d(TAG, "initFitBoardServerConfig : read properties...");
			// Read the server configuration file
			iStream = context.getAssets().open(FITBOARD_SERVER_CONFIG_FILE_NAME, AssetManager.ACCESS_BUFFER);
			// Init the server configuration
			fitBoardServerProperties = new Properties();
			// Properties.load reads ISO-8859-1 text, so non-Latin characters need escapes in the
			// file.
			fitBoardServerProperties.load(iStream);

			Log.d(TAG, "initFitBoardServerConfig : success loaded properties.");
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
	public String getFitBoardServerCookieDomain() {
		// Returns null when the key is absent from the file; the same holds for every getter here.
		return fitBoardServerProperties.getProperty(FITBOARD_SERVER_COOKIE_DOMAIN_PROPERTY);
	}
	
	/**
	 * @return the server path cookie.
	 */
	public String getFitBoardServerCookiePath() {
		return fitBoardServerProperties.getProperty(FITBOARD_SERVER_COOKIE_PATH_PROPERTY);
	}
	
	/**
	 * @return the server endpoint.
	 */
	public String getFitBoardServerEndpoint() {
		return fitBoardServerProperties.getProperty(FITBOARD_SERVER_ENDPOINT_PROPERTY);
	}
	
	/**
	 * @return the identity server CAS login URL.
	 */
	public String getIdentityServerCasLoginUrl() {
		return fitBoardServerProperties.getProperty(IDENTITY_SERVER_CAS_LOGIN_URL);
	}
	
	/**
	 * @return the server domain cookie.
	 */
	public String getIdentityServerCookieDomain() {
		return fitBoardServerProperties.getProperty(IDENTITY_SERVER_COOKIE_DOMAIN_PROPERTY);
	}
	
	/**
	 * @return the server path cookie.
	 */
	public String getIdentityServerCookiePath() {
		return fitBoardServerProperties.getProperty(IDENTITY_SERVER_COOKIE_PATH_PROPERTY);
	}
	
	/**
	 * @return the identity server URL.
	 */
	public String getIdentityServerUrl() {
		return fitBoardServerProperties.getProperty(IDENTITY_SERVER_URL);
	}	
 }
