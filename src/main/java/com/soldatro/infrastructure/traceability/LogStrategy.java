package com.soldatro.infrastructure.traceability;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soldatro.core.event.MessageFormatLibrary;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 
 * A way to log: the kind of data a log entry holds and how the entry is written. Each entry is
 * one JSON object holding the strategy name and the context, events and unique identifiers maps.
 *
 */
public abstract class LogStrategy {

	/**
	 * Keys of the context data (application, date) of a log entry.
	 */
	public enum CONTEXT {
		/**
		 * Each label is the key written in the context map; renaming one changes the stored key.
		 */
		APPLICATION_VERSION("application_version"),
		APPLICATION_NAME("application_name"),
		DATE("date");

		private final String label;

		private CONTEXT(String label) {
			this.label = label;
		}

		public String getLabel() {
			return label;
		}
	}

	/**
	 * Keys of the identifiers a log entry can be searched by.
	 */
	public enum UNIQUE_IDENTIFIER {
		ACCOUNT_ID("account_id");

		private final String label;

		private UNIQUE_IDENTIFIER(String label) {
			this.label = label;
		}

		public String getLabel() {
			return label;
		}
	}

	/** The name of the strategy, written in each entry. */
	private final String name;

	/**
	 * @param name the name of the strategy, written in each entry.
	 */
	protected LogStrategy(String name) {
		this.name = name;
	}

	/**
	 * @return the name of the strategy
	 */
	public String getName() {
		return name;
	}

	/**
	 * Get the {@link DateFormat} of the dates written in the log entries. A new instance is
	 * returned on each call, since a {@link DateFormat} is not thread-safe.
	 * 
	 * @return {@link SimpleDateFormat}
	 */
	public static DateFormat getDateFormatter() {
		// The English locale keeps month and day names the same whatever the device language.
		return new SimpleDateFormat(MessageFormatLibrary.PATTERN, Locale.ENGLISH);
	}

	/**
	 * Builds the text of a log entry.
	 * 
	 * @param context the context data (application, date, device...), may be null.
	 * @param events the logged events, may be null.
	 * @param uniqueIdentifiers the identifiers of the entry (account...), may be null.
	 * @return the entry as a JSON object
	 */
	public String buildLogData(Map<String, String> context, Map<String, String> events, Map<String, String> uniqueIdentifiers) {
		// A LinkedHashMap keeps the written key order: strategy, context, events,
		// uniqueIdentifiers.
		Map<String, Object> data = new LinkedHashMap<String, Object>();
		data.put("strategy", name);
		// A null map is written as JSON null, not left out.
		data.put("context", context);
		data.put("events", events);
		data.put("uniqueIdentifiers", uniqueIdentifiers);
		try {
			// A new mapper is built on every call.
			return new ObjectMapper().writeValueAsString(data);
		} catch (JsonProcessingException jsonProcessingException) {
			// Rethrown unchecked, so callers have no checked exception to handle.
			throw new IllegalStateException(jsonProcessingException);
		}
	}
}
