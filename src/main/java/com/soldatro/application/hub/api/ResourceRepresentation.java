/*
 * Generic path segments used to build resource URLs, such as "/objects" or "/actions".
 */
package com.soldatro.application.hub.api;

public interface ResourceRepresentation {
	
	String PROPERTIES = "/properties";
	String LIST = "/list";
	String COLLECTION = "/collection";
	String OBJECT = "/objects";
	String SERVICE = "/services";
	String ACTION = "/actions";
	String INVOKE = "/invoke";
	String ACTION_RESULT = "/action_result";
	
}
