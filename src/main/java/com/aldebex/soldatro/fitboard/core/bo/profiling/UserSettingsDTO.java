/*
 * Keeps one user's settings in a key-value table tied to a role. The table is filled lazily with
 * that role's defaults from SettingsFactory, and both addSetting and getSetting go through
 * getSettings, so whichever runs first seeds the defaults.
 */
package com.aldebex.soldatro.fitboard.core.bo.profiling;

import java.io.Serializable;
import java.util.Hashtable;

public class UserSettingsDTO implements Serializable{

	private static final long serialVersionUID = 1L;

	private Hashtable<String, Object> settings;
	private RoleDTO settingsOwnerKind;
	
	public UserSettingsDTO(){
		
	}
	
	/**
	 * The role is required so that the later lazy default lookup receives a defined owner kind.
	 */
	public UserSettingsDTO(RoleDTO someMandatorySettingsOwnerKind) throws IllegalArgumentException{
		if (someMandatorySettingsOwnerKind == null)
		{
			throw new IllegalArgumentException("The setting's owner kind must be defined !");
		}
		this.settingsOwnerKind = someMandatorySettingsOwnerKind;
	}

	public void addSetting(String aKey, Object aValue) throws IllegalArgumentException{
		// Hashtable rejects null keys and values, so these are refused up front with a clearer
		// exception.
		if ((aKey == null) || (aValue == null))
		{
			throw new IllegalArgumentException("The setting key and value parameters must be defined !");
		}
		this.getSettings().put(aKey, aValue);
	}

	public Object getSetting(String aKey) throws IllegalArgumentException{
		if (aKey == null)
		{
			throw new IllegalArgumentException("The setting key to find must be defined !");
		}
		return getSettings().get(aKey);
	}

	public Hashtable<String, Object> getSettings() {
		// Defaults are built on first access only; after setSettings(null), the next call rebuilds
		// them.
		if (this.settings == null) this.settings = (new SettingsFactory()).getDefaultSettings(this.settingsOwnerKind, null);
		return settings;
	}

	public void setSettings(Hashtable<String, Object> someUserSettings) {
		this.settings = someUserSettings;
	}
}
