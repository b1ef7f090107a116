package com.soldatro.application.player;

import static com.soldatro.application.player.JobTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.soldatro.core.domain.model.profiling.UserAccountDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign-in fallback: an account unknown to Firebase is checked by the hub's authentify service
 * (stubs/hub, started by stubs/hosts.sh); a wrong password there is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class HubSignInFallbackTest {

	private static final String HUB_ONLY_EMAIL = "hub.only@example.org";

	@Test
	public void hubOnlyAccountSignsInThroughTheHubAndOpensTheCockpit() throws Exception {
		LoginViewActivity activity = startFromLauncher();

		signIn(activity, HUB_ONLY_EMAIL, "hubpass1");

		Intent[] cockpitIntent = new Intent[1];
		idleMainLooperUntil(() -> (cockpitIntent[0] = shadowOf(activity).getNextStartedActivity()) != null);

		assertNotNull("the cockpit was not opened", cockpitIntent[0]);
		assertEquals(PractiserCockpitActivity.class.getName(), cockpitIntent[0].getComponent().getClassName());
		UserAccountDTO account = (UserAccountDTO) cockpitIntent[0].getSerializableExtra("PracticerUserAccount");
		assertEquals(HUB_ONLY_EMAIL, account.getUsername());
		assertEquals("hub-account-0001", account.getReferentialId());
	}

	@Test
	public void wrongPasswordIsRefusedByTheHub() throws Exception {
		LoginViewActivity activity = startFromLauncher();

		signIn(activity, HUB_ONLY_EMAIL, "hubpass1-wrong");

		String failedMessage = activity.getString(R.string.login_failed_message);
		idleMainLooperUntil(() -> failedMessage.equals(ShadowToast.getTextOfLatestToast()));

		assertEquals(failedMessage, ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
