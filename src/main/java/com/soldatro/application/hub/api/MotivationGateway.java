/*
 * Path constants for the motivation domain's ambition, goal and debriefing lookup actions, with
 * their parameter names.
 */
package com.soldatro.application.hub.api;

public interface MotivationGateway {

	String DOMAIN_MAPPING = "/motivation";
	String DECLARE_PERSONAL_AMBITION = "/actions/declare_personal_ambition";
	String DECLARE_PERSONAL_GOAL = "/actions/declare_personal_goal";
	
	String FIND_PERSON_SHARED_WORKOUT_DEBRIEFINGS = "/actions/find_workout_debriefings";
	
	/**
	 * getName() returns the wire name, for example "from_date" for FROM_DATE.
	 */
	enum RequestParameter {

		PERSON_ID("person_id"),
		FROM_DATE("from_date");

		private String name;

		private RequestParameter(String name) {
			this.name = name;
		}

		public String getName() {
			return this.name;
		}
	};
	
}
