/*
 * Path constants for the monitoring domain: a promotion action and two actions that receive shared
 * workout debriefings.
 */
package com.soldatro.application.hub.api;

public interface MonitoringGateway {

	String DOMAIN_MAPPING = "/monitoring";
	String PROMOTION_SERVICE_MAPPING = "/actions/promote";
	String RECEIVE_SHARED_CUSTOMIZED_WORKOUT_DEBRIEFINGS_SERVICE_MAPPING = "/actions/receive_shared_customized_workout_debriefings";
	String RECEIVE_BENEFICIARIES_SHARED_WORKOUT_DEBRIEFINGS_SERVICE_MAPPING = "/actions/receive_beneficiaries_shared_workout_debriefings";

}
