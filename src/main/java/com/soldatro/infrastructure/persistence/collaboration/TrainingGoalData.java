/*
 * Pairs three constants (Type, CREATED_AT, LABEL) with camel-case attribute names that
 * attributeName() returns.
 */
package com.soldatro.infrastructure.persistence.collaboration;

public enum TrainingGoalData {

    Type("type"),
    CREATED_AT("createdAt"),
    LABEL("label");

	private String attributeName;

	TrainingGoalData(String attributeName) {
		this.attributeName = attributeName;
	}

	public String attributeName() {
		return attributeName;
	}

}
