/*
 * Path constants for the training domain: workout delivery, template promotion, media catalog
 * refresh and task preparation actions, plus the task repository service and request parameter
 * names.
 */
package com.soldatro.application.hub.api;

public interface TrainingGateway {

	String DOMAIN_MAPPING = "/training";
	
	String RECEIVE_NEXT_WORKOUT_TO_PERFORM = "/actions/receive_next_workout_to_perform";
	String RECEIVE_NEXT_ASSESSMENTWORKOUT_TO_PERFORM = "/actions/receive_next_assessmentworkout_to_perform";
	String PROMOTE_CUSTOMIZED_WORKOUT_TEMPLATE_TO_PERFORM_SERVICE_MAPPING = "/actions/promote_customized_workout_template";
	
	String TASK_REPOSITORY = "/TaskRepository";
	/**
	 * Concatenated at compile time to "/services/TaskRepository".
	 */
	String TASK_SERVICE_RESOURCE_NAME = "/services" + TASK_REPOSITORY;
	
	String REFRESH_MEDIA_CONTENTS_CATALOGS = "/actions/refresh_media_contents_catalogs";
	String RECEIVE_WORKOUTS_TO_PREPARE_TASKS = "/actions/receive_workouts_to_prepare_tasks";

	/**
	 * Each constant holds its wire name; MODIFIED_AFTER.getName() returns "modified_after".
	 */
	enum RequestParameter {
		
		PERSON_REFERENTIAL_ID("person_refid"),
		MODIFIED_AFTER("modified_after"),
		STAKEHOLDER_PERSON_REFERENTIAL_ID("stakeholder_person_refid");

		private String name;
		
		private RequestParameter(String name) {
			this.name = name;
		}
		
		public String getName() {
			return this.name;
		}
	}
	
}
