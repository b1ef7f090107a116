/*
 * Defines one shared date pattern and a per-thread formatter built from it.
 */
package com.soldatro.core.service.binding;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Shared serialized data formatting rules for bindings.
 * 
 */
public class BindingFormat {

	public static String PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

	/**
	 * SimpleDateFormat is not thread-safe, so each thread lazily gets its own instance.
	 */
	public static ThreadLocal<DateFormat> DATE_FORMAT = new ThreadLocal<DateFormat>() {
		@Override
		protected DateFormat initialValue() {
			return new SimpleDateFormat(PATTERN);
		}
	};
}
