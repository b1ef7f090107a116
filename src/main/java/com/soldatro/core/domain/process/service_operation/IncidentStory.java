/*
 * Requires every incident story to expose a string id and its IncidentManagementProcess, and to be
 * Serializable.
 */
package com.soldatro.core.domain.process.service_operation;

import com.soldatro.core.domain.process.IncidentManagementProcess;

import java.io.Serializable;

public interface IncidentStory extends Serializable {
	public String getId();
	public IncidentManagementProcess getProcess();
}
