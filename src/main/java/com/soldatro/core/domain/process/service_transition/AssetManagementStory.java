/*
 * Requires every asset management story to expose a string id and its
 * ServiceAssetAndConfigurationManagementProcess, and to be Serializable.
 */
package com.soldatro.core.domain.process.service_transition;

import com.soldatro.core.domain.process.ServiceAssetAndConfigurationManagementProcess;

import java.io.Serializable;

public interface AssetManagementStory extends Serializable {
	public String getId();
	public ServiceAssetAndConfigurationManagementProcess getProcess();
}
