package com.soldatro.application.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.aldebex.soldatro.core.technical.hub.HubConfiguration;
import com.firebase.client.Config;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.firebase.client.core.Path;
import com.firebase.client.core.RepoManager;
import com.firebase.client.utilities.Utilities;
import com.soldatro.application.player.infrastructure.persistence.LocalDatabaseHelper;
import com.soldatro.infrastructure.persistence.LocalMediaCompositeDatabaseHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * What the job tests share: the program started as Android starts it, the seeded practicer signed
 * in against the local hosts (stubs/hosts.sh), and the main looper run until the hosts have answered.
 */
public final class JobTestSupport {

	/** Practicer seeded in stubs/firebase/accounts.json and seed.json */
	public static final String SEEDED_EMAIL = "practicer@example.org";
	public static final String SEEDED_PASSWORD = "practicer-password";
	public static final String SEEDED_ACCOUNT_REFERENTIAL_ID = "practicer-account-1";

	/** Time bound for the answer of the local hosts */
	private static final long ANSWER_TIMEOUT_MS = 20000;

	/**
	 * The screens started in this JVM and not stopped since: Robolectric leaves a test's screens
	 * started, and their Firebase sign-in listeners outlive the test.
	 */
	private static final Set<Activity> startedScreens = new HashSet<Activity>();

	private static final Application.ActivityLifecycleCallbacks screenTracker = new Application.ActivityLifecycleCallbacks() {
		public void onActivityStarted(Activity activity) {
			startedScreens.add(activity);
		}

		public void onActivityStopped(Activity activity) {
			startedScreens.remove(activity);
		}

		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		}

		public void onActivityResumed(Activity activity) {
		}

		public void onActivityPaused(Activity activity) {
		}

		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		}

		public void onActivityDestroyed(Activity activity) {
		}
	};

	/** The application of the latest launch: another one is another test, on a device of its own */
	private static Application launchedApplication;

	private JobTestSupport() {
	}

	/**
	 * Starts the activity the manifest marks as launcher, as Android does: the screens started
	 * before are stopped first, as the launcher's screen comes to the front.
	 */
	public static LoginViewActivity startFromLauncher() {
		for (Activity screen : new ArrayList<Activity>(startedScreens)) {
			new Instrumentation().callActivityOnStop(screen);
		}
		startedScreens.clear();
		Application context = RuntimeEnvironment.getApplication();
		if (context != launchedApplication) {
			// The helpers of the local databases live as long as the process: a device of its own
			// starts without the earlier test's ones.
			ReflectionHelpers.setStaticField(LocalDatabaseHelper.class, "instance", null);
			ReflectionHelpers.setStaticField(LocalMediaCompositeDatabaseHelper.class, "instance", null);
			context.registerActivityLifecycleCallbacks(screenTracker);
			launchedApplication = context;
		}
		Intent launcherIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertNotNull("no launcher activity in the manifest", launcherIntent);
		assertEquals(LoginViewActivity.class.getName(), launcherIntent.getComponent().getClassName());
		return Robolectric.buildActivity(LoginViewActivity.class, launcherIntent).setup().get();
	}

	public static void signIn(Activity activity, String email, String password) {
		((EditText) activity.findViewById(R.id.formField)).setText(email);
		((EditText) activity.findViewById(R.id.formPasswordField)).setText(password);
		activity.findViewById(R.id.loginButton).performClick();
	}

	/**
	 * Signs the seeded practicer in from the launcher and returns the intent that opens the cockpit.
	 */
	public static Intent signInSeededPracticer() throws InterruptedException {
		LoginViewActivity login = startFromLauncher();
		signIn(login, SEEDED_EMAIL, SEEDED_PASSWORD);
		Intent[] cockpitIntent = new Intent[1];
		idleMainLooperUntil(() -> (cockpitIntent[0] = shadowOf(login).getNextStartedActivity()) != null);
		assertNotNull("the cockpit was not opened", cockpitIntent[0]);
		return cockpitIntent[0];
	}

	/**
	 * Runs the IntentService the intent names as Android does: created, started through
	 * onStartCommand, until it has stopped itself.
	 */
	public static void runIntentService(Intent intent) throws Exception {
		@SuppressWarnings("unchecked")
		Class<? extends Service> serviceClass = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
		Service service = Robolectric.buildService(serviceClass, intent).create().startCommand(0, 1).get();
		idleMainLooperUntil(() -> shadowOf(service).isStoppedBySelf());
		assertTrue(intent.getComponent().getClassName() + " did not stop", shadowOf(service).isStoppedBySelf());
	}

	/**
	 * The Firebase client and the background tasks call back on the main looper: runs it until the
	 * condition holds or the time bound is reached.
	 */
	public static void idleMainLooperUntil(BooleanSupplier condition) throws InterruptedException {
		long deadline = System.currentTimeMillis() + ANSWER_TIMEOUT_MS;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	/**
	 * The value stored at the reference, read once from the local Firebase; null when there is none.
	 */
	public static Object readOnce(Firebase ref) throws InterruptedException {
		AtomicReference<Object> value = new AtomicReference<>();
		boolean[] done = new boolean[1];
		ref.addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot snapshot) {
				value.set(snapshot.getValue());
				done[0] = true;
			}

			@Override
			public void onCancelled(FirebaseError error) {
				done[0] = true;
			}
		});
		idleMainLooperUntil(() -> done[0]);
		return value.get();
	}

	/** A Firebase root on a connection of its own, whose cache holds nothing yet. */
	public static Firebase ownConnection() {
		return new Firebase(RepoManager.getRepo(new Config(), Utilities.parseUrl(
				new HubConfiguration(RuntimeEnvironment.getApplication()).getCollaborationDatabaseURL()).repoInfo), new Path(""));
	}
}
