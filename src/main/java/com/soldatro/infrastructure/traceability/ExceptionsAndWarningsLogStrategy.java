package com.soldatro.infrastructure.traceability;

/**
 * 
 * Strategy to log the exceptions and warnings met, with the device they were met on.
 *
 */
public class ExceptionsAndWarningsLogStrategy extends LogStrategy {

	/**
	 * Keys of the events data of an exception or warning entry.
	 */
	public enum DATA {
		/**
		 * Each label is the key written in the events map; renaming one changes the stored key.
		 */
		EXCEPTION_STACK("exception_stack"),
		CLASS_NAME("class_name"),
		METHOD_NAME("method_name"),
		OS_TYPE("os_type"),
		OS_VERSION("os_version"),
		DEVICE_MODEL("device_model"),
		DEVICE_MANUFACTURER("device_manufacturer");

		private final String label;

		private DATA(String label) {
			this.label = label;
		}

		public String getLabel() {
			return label;
		}
	}

	public ExceptionsAndWarningsLogStrategy() {
		// This name is written as "strategy" in every entry.
		super("ExceptionsAndWarnings");
	}
}
