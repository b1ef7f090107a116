/*
 * Lists query criteria for child events: a child path, ordering by child, and start, end or equals
 * bounds on value or key.
 */
package com.soldatro.infrastructure.persistence.collaboration;

public enum ChildEventCriteria {

	CHILD_PATH,
	ORDERED_BY_CHILD,
	START_AT_VALUE_CONDITION,
	START_AT_KEY_CONDITION,
	END_AT_VALUE_CONDITION,
	END_AT_KEY_CONDITION,
	EQUALS_TO_VALUE_CONDITION,
	EQUALS_TO_KEY_CONDITION
}
