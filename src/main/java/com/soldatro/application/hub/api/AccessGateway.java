/*
 * Path constants for the access domain, its user account objects and register and authentify
 * actions.
 */
package com.soldatro.application.hub.api;

public interface AccessGateway {

	String DOMAIN_MAPPING = "/access";
	String ACCOUNTS_MAPPING = "/objects/useraccount";

	String REGISTER_SERVICE_MAPPING = "/actions/register";
	String AUTHENTIFY_SERVICE_MAPPING = "/actions/authentify";
	
}
