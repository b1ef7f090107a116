package com.soldatro.core.domain.process;

import java.io.Serializable;

/**
 * Service asset and configuration management processes; their ids are the prefixes of the asset
 * management story ids.
 */
public enum ServiceAssetAndConfigurationManagementProcess implements ProcessCategory, Serializable {

	/**
	 * "sac1" must stay the prefix of every asset management story id under this process, since ids
	 * are matched by prefix.
	 */
	ASSET_MANAGEMENT("sac1", "Asset management");

	private String id;
	private String name;

	private ServiceAssetAndConfigurationManagementProcess(String pId, String pName) {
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
