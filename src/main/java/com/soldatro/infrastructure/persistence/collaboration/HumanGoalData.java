/*
 * Maps the single Type constant to the attribute name "type", which attributeName() returns.
 */
package com.soldatro.infrastructure.persistence.collaboration;

public enum HumanGoalData {

	Type("type");
	
	private String attributeName;

	HumanGoalData(String attributeName) {
		this.attributeName = attributeName;
	}

	public String attributeName() {
		return attributeName;
	}

}
