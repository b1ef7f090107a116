/*
 * Contract for process categories, giving an id and a display name, implemented by
 * OperationalProcess.
 */
package com.soldatro.core.domain.process;

public interface ProcessCategory {
	
	String getId();
		
	String getName();	
}
