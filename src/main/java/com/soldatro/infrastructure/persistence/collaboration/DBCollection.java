/*
 * Names four collections: users, tasks, training goals and human goals.
 */
package com.soldatro.infrastructure.persistence.collaboration;

public enum DBCollection {

	Users,
	Tasks,
	TrainingGoals,
	HumanGoals;
}
