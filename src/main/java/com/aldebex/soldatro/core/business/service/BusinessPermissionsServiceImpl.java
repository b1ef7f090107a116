/*
 * Answers whether a named functionality is allowed for one user account. The constructor binds the
 * account, getPermissions builds a permission map from the account's subscription setting on first
 * use and keeps it in a field, and isValidPermission looks a name up in that map. A name missing
 * from the map counts as denied. Because the map is cached, a later change to the account's
 * setting is not seen by the same instance.
 */
package com.aldebex.soldatro.core.business.service;

import com.aldebex.soldatro.core.business.BusinessPermissionsService;
import com.aldebex.soldatro.core.business.FitBoardLightVersionPermissions;
import com.aldebex.soldatro.core.business.FitBoardProVersionPermissions;
import com.aldebex.soldatro.fitboard.core.bo.profiling.SettingsFactory;
import com.aldebex.soldatro.fitboard.core.bo.profiling.UserAccountDTO;

import java.util.Map;

public class BusinessPermissionsServiceImpl implements BusinessPermissionsService {

	private UserAccountDTO userSubject;

	private Map<String, Boolean> functionalitiesPermissions;

	public BusinessPermissionsServiceImpl(UserAccountDTO _userSubject) throws IllegalArgumentException {
		if(_userSubject == null) {
			throw new IllegalArgumentException("The user parameter must be defined !");
		}
		userSubject = _userSubject;
	}

	/**
	 * Starts from the light map and swaps in the pro map only when the setting is present and
	 * true; an absent or false setting keeps the light map.
	 */
	private Map<String, Boolean> getPermissions() {
		if(functionalitiesPermissions == null) {
			functionalitiesPermissions = new FitBoardLightVersionPermissions();
			Object obj = userSubject.getUserSetting(SettingsFactory.IS_USERACCOUNT_WITH_ABONMENT);
			if(obj != null && ((Boolean)obj).booleanValue()) {
				functionalitiesPermissions = new FitBoardProVersionPermissions();
			}
		}
		return functionalitiesPermissions;
	}

	public boolean isValidPermission(String functionalityName) throws IllegalArgumentException {
		if(functionalityName == null || functionalityName.equals("")) {
			throw new IllegalArgumentException("The functionality name parameter must be defined !");
		}
		Boolean testingResult = getPermissions().get(functionalityName);
		if(testingResult != null) {
			return testingResult.booleanValue();
		}
		return false;
	}

}
