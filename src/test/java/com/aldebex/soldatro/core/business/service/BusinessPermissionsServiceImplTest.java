/*
 * Checks that BusinessPermissionsServiceImpl decides permissions from the account it is built
 * with. Two accounts are built the same way and differ only by the subscription user setting.
 * Heart-rate monitoring is granted to both, while sending practicer connection data is granted
 * only when the setting is Boolean.TRUE.
 */
package com.aldebex.soldatro.core.business.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aldebex.soldatro.core.business.FitBoardPermissions;
import com.aldebex.soldatro.fitboard.core.bo.profiling.SettingsFactory;
import com.aldebex.soldatro.fitboard.core.bo.profiling.UserAccountDTO;
import com.soldatro.core.domain.model.profiling.PersonDTO;
import com.soldatro.core.domain.model.profiling.PracticerDTO;

import org.junit.Test;

/**
 * The business permissions are a licence gate: the light set for the practicer account as the code
 * builds it from the referential account, the pro set only when the account carries the
 * subscription setting.
 */
public class BusinessPermissionsServiceImplTest {

	/**
	 * Builds the account the service is given by wrapping a referential account made for a new
	 * practicer, with a username and an empty identity. Each call builds a new account, so setting
	 * the subscription on one leaves the other without it.
	 */
	private static UserAccountDTO practicerAccount() {
		com.soldatro.core.domain.model.profiling.UserAccountDTO referentialAccount = new com.soldatro.core.domain.model.profiling.UserAccountDTO(new PracticerDTO());
		referentialAccount.setUsername("permissions@example.org");
		referentialAccount.setIdentity(new PersonDTO());
		return new UserAccountDTO(referentialAccount);
	}

	@Test
	public void lightSetWithoutTheSubscriptionAndProSetWithIt() {
		UserAccountDTO withoutSubscription = practicerAccount();
		BusinessPermissionsServiceImpl light = new BusinessPermissionsServiceImpl(withoutSubscription);
		assertTrue(light.isValidPermission(FitBoardPermissions.HEART_RATE_MONITORING_FUNCTION_NAME));
		assertFalse(light.isValidPermission(FitBoardPermissions.SEND_PRACTICER_CONNECTION_DATAS_FUNCTION_NAME));

		UserAccountDTO withSubscription = practicerAccount();
		// The only difference between the two accounts: with this setting set to true, the same
		// permission query turns from refused to granted.
		withSubscription.setUserSetting(SettingsFactory.IS_USERACCOUNT_WITH_ABONMENT, Boolean.TRUE);
		BusinessPermissionsServiceImpl pro = new BusinessPermissionsServiceImpl(withSubscription);
		assertTrue(pro.isValidPermission(FitBoardPermissions.HEART_RATE_MONITORING_FUNCTION_NAME));
		assertTrue(pro.isValidPermission(FitBoardPermissions.SEND_PRACTICER_CONNECTION_DATAS_FUNCTION_NAME));
	}
}
