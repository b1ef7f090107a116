/*
 * Shared constants for message encoding, the JSON content type, a date pattern and application
 * ids.
 */
package com.soldatro.core.event;

/**
 * A kind of global referential.
 */
public class MessageFormatLibrary
  {
	public final static String ENCODING_UTF_8 = "UTF-8";

	/**
	 * These ids and PATTERN are not final, so any code can reassign them at run time.
	 */
	public static String FITBOARD_APP_ID = "FitBoard";

	public static String FITBOARD_PLAYER_APP_ID = "FitBoard-Player";

	public static String FITBOARD_SERVER_APP_ID = "FitBoard-Server";

	public static String SOLDATRO_HUB_APP_ID = "SoldaTro-Hub";

	public final static String JSON_CONTENT_TYPE = "application/json; charset=UTF-8";

	public static String PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
  }
