package com.soldatro.infrastructure.traceability;

/**
 * 
 * Strategy to log the actions performed by the user or on their behalf.
 *
 */
public class UserActionsLogStrategy extends LogStrategy {

	/**
	 * Keys of the events data of a user action entry.
	 */
	public enum DATA {
		/**
		 * The label, not the constant name, is the key string, so changing it changes the key
		 * readers look up.
		 */
		ACTION_PERFORMED("action_performed");

		private final String label;

		private DATA(String label) {
			this.label = label;
		}

		public String getLabel() {
			return label;
		}
	}

	public UserActionsLogStrategy() {
		super("UserActions");
	}
}
