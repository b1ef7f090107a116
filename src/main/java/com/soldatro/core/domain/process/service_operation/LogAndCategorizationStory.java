/*
 * Lists the five incident stories, inc1.1 through inc1.5, and ties each one to
 * INCIDENT_LOGGING_AND_CATEGORIZATION. The getters return what the two-argument constructor
 * stored. Code that holds an IncidentStory can therefore read the id and process without knowing
 * this concrete enum.
 */
package com.soldatro.core.domain.process.service_operation;

import com.soldatro.core.domain.process.IncidentManagementProcess;

public enum LogAndCategorizationStory implements IncidentStory {
	PROCESS_INVALID_ENTRY("inc1.1", IncidentManagementProcess.INCIDENT_LOGGING_AND_CATEGORIZATION),
	PROCESS_INVALID_STORY("inc1.2", IncidentManagementProcess.INCIDENT_LOGGING_AND_CATEGORIZATION),
	INVALID_APPLICATION_REQUEST("inc1.3", IncidentManagementProcess.INCIDENT_LOGGING_AND_CATEGORIZATION),
	RUNTINE_INCIDENT_WITHOUT_REPLAY("inc1.4", IncidentManagementProcess.INCIDENT_LOGGING_AND_CATEGORIZATION),
	RUNTINE_INCIDENT_WITH_REPLAY("inc1.5", IncidentManagementProcess.INCIDENT_LOGGING_AND_CATEGORIZATION);
	
	
	private String id;
	private IncidentManagementProcess process;
	
	private LogAndCategorizationStory() {};
	/**
	 * Each constant above uses this constructor, and nothing shown reassigns id or process
	 * afterwards, so both values are fixed once the enum initializes.
	 */
	private LogAndCategorizationStory(String id, IncidentManagementProcess process) {this.id = id; this.process = process;};
	public String getId() {
		return this.id;
	}
	
	public IncidentManagementProcess getProcess() {
		return this.process;
	}

}
