package com.soldatro.application.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.soldatro.core.domain.model.profiling.PracticerDTO;
import com.soldatro.core.domain.model.profiling.UserAccountDTO;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign-in job: the launcher screen signs the seeded practicer in against the local Firebase hosts
 * (stubs/firebase, started by stubs/hosts.sh) and opens the cockpit; a wrong password is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginViewActivityTest {

	/** Account seeded in stubs/firebase/accounts.json and seed.json */
	private static final String SEEDED_EMAIL = "practicer@example.org";
	private static final String SEEDED_PASSWORD = "practicer-password";
	private static final String SEEDED_ACCOUNT_REFERENTIAL_ID = "practicer-account-1";

	/** Time bound for the answer of the local hosts */
	private static final long ANSWER_TIMEOUT_MS = 20000;

	@Test
	public void seededPracticerSignsInAndOpensTheCockpit() throws Exception {
		LoginViewActivity activity = startFromLauncher();

		signIn(activity, SEEDED_EMAIL, SEEDED_PASSWORD);

		Intent[] cockpitIntent = new Intent[1];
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

		signIn(activity, SEEDED_EMAIL, SEEDED_PASSWORD + "-wrong");

		String failedMessage = activity.getString(R.string.login_failed_message);
		idleMainLooperUntil(() -> failedMessage.equals(ShadowToast.getTextOfLatestToast()));

		assertEquals(failedMessage, ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());
	}

	/**
	 * Starts the activity the manifest marks as launcher, as Android does.
	 */
	private LoginViewActivity startFromLauncher() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launcherIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertNotNull("no launcher activity in the manifest", launcherIntent);
		assertEquals(LoginViewActivity.class.getName(), launcherIntent.getComponent().getClassName());

		ActivityController<LoginViewActivity> controller = Robolectric.buildActivity(LoginViewActivity.class, launcherIntent);
		return controller.setup().get();
	}

	private void signIn(Activity activity, String email, String password) {
		((EditText) activity.findViewById(R.id.formField)).setText(email);
		((EditText) activity.findViewById(R.id.formPasswordField)).setText(password);
		activity.findViewById(R.id.loginButton).performClick();
	}

	/**
	 * The Firebase client calls back on the main looper: runs it until the condition holds or the
	 * time bound is reached.
	 */
	private void idleMainLooperUntil(BooleanSupplier condition) throws InterruptedException {
		long deadline = System.currentTimeMillis() + ANSWER_TIMEOUT_MS;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}
}
