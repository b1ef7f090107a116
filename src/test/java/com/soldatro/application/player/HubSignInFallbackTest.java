/*
 * Signs in through LoginViewActivity with an address Firebase does not know and follows where that
 * sign-in leads. On success the next started activity is the cockpit, whose intent carries the
 * account under PracticerUserAccount with the hub's referential id. On a wrong password the
 * failure toast shows and no screen starts. The middle test chains three sign-ins, quitting the
 * first two cockpits through the drawer, and checks the Firebase session between them.
 */
package com.soldatro.application.player;

import static com.soldatro.application.player.JobTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.aldebex.soldatro.core.technical.hub.HubConfiguration;
import com.firebase.client.Firebase;
import com.soldatro.core.domain.model.profiling.UserAccountDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign-in fallback: an account unknown to Firebase is checked by the hub's authentify service
 * (stubs/hub, started by stubs/hosts.sh); a wrong password there is refused, and a hub-only
 * sign-in keeps no earlier user's Firebase session.
 */
@RunWith(RobolectricTestRunner.class)
public class HubSignInFallbackTest {

	private static final String HUB_ONLY_EMAIL = "hub.only@example.org";

	@Test
	public void hubOnlyAccountSignsInThroughTheHubAndOpensTheCockpit() throws Exception {
		LoginViewActivity activity = startFromLauncher();

		signIn(activity, HUB_ONLY_EMAIL, "hubpass1");

		Intent[] cockpitIntent = new Intent[1];
		// A one-element array lets the lambda keep the intent it takes, since a lambda can only
		// capture effectively final locals; polling repeats until a start appears, so the
		// assertions below see that same intent.
		idleMainLooperUntil(() -> (cockpitIntent[0] = shadowOf(activity).getNextStartedActivity()) != null);

		assertNotNull("the cockpit was not opened", cockpitIntent[0]);
		assertEquals(PractiserCockpitActivity.class.getName(), cockpitIntent[0].getComponent().getClassName());
		UserAccountDTO account = (UserAccountDTO) cockpitIntent[0].getSerializableExtra("PracticerUserAccount");
		assertEquals(HUB_ONLY_EMAIL, account.getUsername());
		// The referential id is expected to be the one the hub holds for this address.
		assertEquals("hub-account-0001", account.getReferentialId());
	}

	@Test
	public void aHubOnlySignInLeavesNoEarlierSessionAndThePracticerSignsInAgain() throws Exception {
		// Signs the seeded practicer in and quits at once, so the hub-only sign-in comes after an
		// earlier user's session.
		quit(Robolectric.buildActivity(PractiserCockpitActivity.class, signInSeededPracticer()).setup().get());

		LoginViewActivity hubOnlyStart = startFromLauncher();
		signIn(hubOnlyStart, HUB_ONLY_EMAIL, "hubpass1");
		Intent[] hubOnlyCockpit = new Intent[1];
		idleMainLooperUntil(() -> (hubOnlyCockpit[0] = shadowOf(hubOnlyStart).getNextStartedActivity()) != null);
		assertNotNull("the cockpit was not opened", hubOnlyCockpit[0]);
		// A new Firebase reference to the collaboration database URL from the hub configuration;
		// getAuth returns null when no session is held for that URL.
		Firebase database = new Firebase(new HubConfiguration(hubOnlyStart).getCollaborationDatabaseURL());
		assertNull("the hub-only cockpit holds a Firebase session", database.getAuth());
		quit(Robolectric.buildActivity(PractiserCockpitActivity.class, hubOnlyCockpit[0]).setup().get());

		UserAccountDTO practicer = (UserAccountDTO) signInSeededPracticer().getSerializableExtra("PracticerUserAccount");
		assertEquals(SEEDED_EMAIL, practicer.getUsername());
		// Reading the practicer's own username through the same reference shows that the second
		// practicer sign-in gets a working session after the hub-only one.
		assertEquals(SEEDED_EMAIL, readOnce(database.child("Users/practicer-uid-1/userAccount/username")));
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

	/**
	 * Quit from the cockpit's drawer, without automatic sign-in at the next start; the screens the
	 * cockpit started (the welcome features) are passed over.
	 */
	private static void quit(PractiserCockpitActivity cockpit) {
		// The empty loop takes every start the cockpit recorded, such as the welcome features,
		// until none is left.
		while (shadowOf(cockpit).getNextStartedActivity() != null) {
		}
		((GridView) ((ListView) cockpit.findViewById(R.id.left_drawer)).getChildAt(4)).performItemClick(null, 1, 1);
		// The cancel button of the dialog the drawer click just opened; isFinishing then shows the
		// cockpit is closing.
		ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_button_cancel).performClick();
		assertTrue(cockpit.isFinishing());
	}
}
