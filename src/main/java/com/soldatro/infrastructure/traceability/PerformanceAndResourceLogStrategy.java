package com.soldatro.infrastructure.traceability;

/**
 * 
 * Strategy to log the performance and the resources (processor, memory) of the device.
 *
 */
public class PerformanceAndResourceLogStrategy extends LogStrategy {

	/**
	 * Keys of the performance and resource data.
	 */
	public enum DATA {
		/**
		 * The label, not the constant name, is the key string, so renaming a label changes the key
		 * that readers must match.
		 */
		CPU_TYPE("cpu_type"),
		MEMORY_AVAILABLE("memory_available");

		private final String label;

		private DATA(String label) {
			this.label = label;
		}

		public String getLabel() {
			return label;
		}
	}

	public PerformanceAndResourceLogStrategy() {
		super("PerformanceAndResource");
	}
}
