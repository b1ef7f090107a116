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
		// Case mapping follows the device's default locale, so some letters change differently
		// from one locale to another.
		return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1).toLowerCase(Locale.getDefault());
	}

	/**
	 * Gives a hash of the text with each character folded as equalsIgnoreCase compares it, so
	 * texts equal when case is ignored hash alike.
	 * 
	 * @param text
	 *            the text to hash, not null.
	 * @return the hash
	 */
	public static int ignoreCaseHashCode(String text) {
		int hash = 0;
		// Steps by code point, so a surrogate pair is folded as one character.
		for (int i = 0, c; i < text.length(); i += Character.charCount(c)) {
			c = text.codePointAt(i);
			// Upper case then lower case, as equalsIgnoreCase compares them; for "a" alone the
			// hash is 97.
			hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(c));
		}
		return hash;
	}
}
