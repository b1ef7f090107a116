/*
 * Pairs each task constant with the attribute-name string set in its constructor and read back
 * through attributeName().
 */
package com.soldatro.infrastructure.persistence.collaboration;

public enum TaskData {

	Type("type"),
	Activity("activity"),
	LastUpgrade("lastUpgrade");

	
	private String attributeName;

	TaskData(String attributeName) {
		this.attributeName = attributeName;
	}

	public String attributeName() {
		return attributeName;
	}

}
