package com.soldatro.core.utils;

import java.util.Locale;

/**
 * Helpers about texts.
 */
public class TextUtils {

	/**
	 * Gives the text with its first character in upper case and the others in lower case, e.g.
	 * "jOHN" gives "John".
	 * 
	 * @param text
	 *            the text to change.
	 * @return the changed text, or the text itself when null or empty
	 */
	public static String onlyStartByUpper(String text) {
		if (text == null || text.isEmpty()) {
			return text;
		}
		return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1).toLowerCase(Locale.getDefault());
	}
}
