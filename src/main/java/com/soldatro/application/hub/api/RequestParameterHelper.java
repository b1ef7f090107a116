package com.soldatro.application.hub.api;

import com.soldatro.core.event.MessageFormatLibrary;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Helpers to format the request parameters exchanged with the hub.
 */
public class RequestParameterHelper {

	/**
	 * Gets the formatter of the dates exchanged with the hub ({@link MessageFormatLibrary#PATTERN}).
	 * A new instance is returned on each call, since a {@link DateFormat} is not thread-safe.
	 * 
	 * @return the date formatter.
	 */
	public static DateFormat getDateFormatter() {
		// The pattern comes from MessageFormatLibrary. The formatter uses the device's default
		// locale and time zone.
		return new SimpleDateFormat(MessageFormatLibrary.PATTERN);
	}
}
