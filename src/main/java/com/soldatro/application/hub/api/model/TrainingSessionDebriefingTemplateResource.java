/*
 * Path constants for the object view of debriefing templates and their share action.
 */
package com.soldatro.application.hub.api.model;

import com.soldatro.application.hub.api.ResourceRepresentation;

public interface TrainingSessionDebriefingTemplateResource {

	String OBJECT_RESOURCE_NAME = "/trainingsessiondebriefingtemplates";

	/**
	 * Evaluates to "/objects/trainingsessiondebriefingtemplates".
	 */
	String OBJECT_VIEW = ResourceRepresentation.OBJECT + OBJECT_RESOURCE_NAME;

	String SHARE_WORKOUT_DEBRIEFING = "/actions/share_workout_debriefing";
	
}
