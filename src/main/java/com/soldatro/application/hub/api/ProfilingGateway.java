/*
 * Holds the base path of the profiling domain.
 */
package com.soldatro.application.hub.api;

public interface ProfilingGateway {

	String DOMAIN_MAPPING = "/profiling";
	
}
