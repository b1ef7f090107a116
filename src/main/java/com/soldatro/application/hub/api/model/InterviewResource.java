/*
 * Path constants for interview resources: their object view, repository service, lookup actions
 * and request parameter names.
 */
package com.soldatro.application.hub.api.model;

import com.soldatro.application.hub.api.ResourceRepresentation;

public interface InterviewResource {

	String OBJECT_RESOURCE_NAME = "/interviews";

	/**
	 * Evaluates to "/objects/interviews".
	 */
	String OBJECT_VIEW = ResourceRepresentation.OBJECT + OBJECT_RESOURCE_NAME;

	String INTERVIEW_REPOSITORY = "/InterviewRepository";
	String SERVICE_RESOURCE_NAME = "/services" + INTERVIEW_REPOSITORY;

	String FIND_LOCALIZED_PERSONALTRAINER = "/actions/find_localized_personaltrainer";
	String FIND_PERSONAL_MOTIVATIONPROFILE = "/actions/find_personal_motivationprofile";
	/**
	 * Unlike the two actions above, this one already carries the service prefix, giving
	 * "/services/InterviewRepository/actions/participate_interview_for_receive_testworkout".
	 */
	String PARTICIPATE_INTERVIEW_FOR_TESTWORKOUT = SERVICE_RESOURCE_NAME + "/actions/participate_interview_for_receive_testworkout";
	
	enum RequestParameter {

		PERSON_REFERENTIAL_ID("person_refid"),
		ACCOUNT_REFERENTIAL_ID("account_refid"),
		SHOW_HEADER_TITLE("show_header_title");

		private String name;
		
		private RequestParameter(String name) {
			this.name = name;
		}
		
		public String getName() {
			return this.name;
		}
	}
	
}
