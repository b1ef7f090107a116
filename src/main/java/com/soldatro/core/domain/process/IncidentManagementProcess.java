package com.soldatro.core.domain.process;

import java.io.Serializable;

/**
 * Incident management processes; their ids are the prefixes of the incident story ids
 * ("inc1.1" falls under "inc1").
 */
public enum IncidentManagementProcess implements ProcessCategory, Serializable {

	/**
	 * "inc1" must stay the prefix of every incident story id under this process, since ids are
	 * matched by prefix.
	 */
	INCIDENT_LOGGING_AND_CATEGORIZATION("inc1", "Incident logging and categorization");

	private String id;
	private String name;

	private IncidentManagementProcess(String pId, String pName) {
		this.id = pId;
		this.name = pName;
	}

	@Override
	public String getId() {
		return this.id;
	}

	@Override
	public String getName() {
		return this.name;
	}
}
