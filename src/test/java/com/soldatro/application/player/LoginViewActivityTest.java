/*
 * Drives the launcher's sign-in screen against the running local hosts and checks what it does
 * with a good and a wrong password. Each test starts the screen through JobTestSupport, fills and
 * clicks the form, then runs the main looper until the asynchronous answer appears, as a started
 * activity or a toast, for at most 20 seconds. idleMainLooperUntil returns silently at that bound,
 * so the assertions after it are what fail a timeout.
 */
package com.soldatro.application.player;

import static com.soldatro.application.player.JobTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.soldatro.core.domain.model.profiling.PracticerDTO;
import com.soldatro.core.domain.model.profiling.UserAccountDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign-in job: the launcher screen signs the seeded practicer in against the local Firebase hosts
 * (stubs/firebase, started by stubs/hosts.sh) and opens the cockpit; a wrong password is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginViewActivityTest {

	@Test
	public void seededPracticerSignsInAndOpensTheCockpit() throws Exception {
		LoginViewActivity activity = startFromLauncher();

		signIn(activity, SEEDED_EMAIL, SEEDED_PASSWORD);

		Intent[] cockpitIntent = new Intent[1];
		// getNextStartedActivity takes the intent off Robolectric's queue, so the lambda keeps it
		// in the array the moment it is seen; a second call would give null.
		idleMainLooperUntil(() -> (cockpitIntent[0] = shadowOf(activity).getNextStartedActivity()) != null);

		assertNotNull("the cockpit was not opened", cockpitIntent[0]);
		assertEquals(PractiserCockpitActivity.class.getName(), cockpitIntent[0].getComponent().getClassName());
		UserAccountDTO practicer = (UserAccountDTO) cockpitIntent[0].getSerializableExtra("PracticerUserAccount");
		assertEquals(SEEDED_EMAIL, practicer.getUsername());
		assertEquals(SEEDED_ACCOUNT_REFERENTIAL_ID, practicer.getReferentialId());
		assertTrue(practicer.getRole() instanceof PracticerDTO);
		assertNull("the password must not reach the cockpit", practicer.getAccountPassword());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void wrongPasswordIsRefusedAndTheScreenStays() throws Exception {
		LoginViewActivity activity = startFromLauncher();

		// Only the password differs from the seeded one, so the refusal is for the password, not
		// for an unknown account.
		signIn(activity, SEEDED_EMAIL, SEEDED_PASSWORD + "-wrong");

		String failedMessage = activity.getString(R.string.login_failed_message);
		idleMainLooperUntil(() -> failedMessage.equals(ShadowToast.getTextOfLatestToast()));

		assertEquals(failedMessage, ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());
	}
}
