package com.aldebex.soldatro.fitboard.core.utils;

import com.soldatro.application.hub.api.RequestParameterHelper;
import com.soldatro.core.event.MessageFormatLibrary;

import java.text.DateFormat;

/**
 * {@link FitBoardFormat} main class use to check or define format for every fields
 * present in the software
 * 
 * 
 */
public class FitBoardFormat {

	/**
	 * Both fields are public, static and non-final, so any caller can replace them for the whole
	 * process.
	 */
	public static String PATTERN = MessageFormatLibrary.PATTERN;
	/**
	 * One DateFormat instance is shared by every caller; DateFormat is not thread-safe, so
	 * concurrent use needs outside locking.
	 */
	public static DateFormat DATE_FORMAT = RequestParameterHelper.getDateFormatter();
}
