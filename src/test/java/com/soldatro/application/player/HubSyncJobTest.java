/*
 * Runs whole sync passes and checks what they leave in the local SQLite database, reading its
 * tables directly with raw queries. Each test signs in through JobTestSupport and opens the
 * cockpit, which has to register one account with automatic sync on. runSyncPass then calls the
 * adapter's binder, waits for onFinished, and runs the four IntentServices the adapter started, in
 * the order they started. Two tests point the hub at a closed port through
 * ShadowHubConfiguration's static hubUrl, which the tests share, so each of them sets it before
 * its first pass. Those two tests check that a failed pass changes no row and stores no last sync
 * date.
 */
package com.soldatro.application.player;

import static com.soldatro.application.player.JobTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.Intent;
import android.content.SyncResult;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Process;

import com.soldatro.application.player.core.event.TrainingSessionDebriefingChangeEvent;
import com.soldatro.application.player.infrastructure.persistence.LocalDatabaseHelper;
import com.soldatro.application.player.infrastructure.process.SyncService;
import com.soldatro.application.player.utils.IntentFactory;
import com.soldatro.core.domain.model.training.TestWorkoutToPerformActivityModel;
import com.soldatro.core.domain.model.training.WorkoutToPerformActivityModel;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowContentResolver;

import unnamed.SyncPreferenceKeys;

/**
 * Background sync job: the cockpit of the signed-in practicer adds the account and asks for a
 * sync, the sync framework runs the adapter of SyncService, and the flows it starts fill the local
 * database from the hub stand-in (stubs/hub) and raise a notification for the new workout.
 */
@RunWith(RobolectricTestRunner.class)
public class HubSyncJobTest {

	/**
	 * Authority that the cockpit must turn automatic sync on for, and that each pass names when it
	 * starts the adapter.
	 */
	private static final String AUTHORITY = "com.soldatro.datasync.provider";
	/**
	 * Owner id of the seeded practicer's rows in toperform_activity, and the person the debriefing
	 * change event names.
	 */
	private static final String PERSON = "practicer-person-1";

	@Test
	public void onePassStoresTheHubDataOfThePracticerAndNotifiesTheNewWorkout() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Account account = openCockpitOfSeededPracticer();

		runSyncPass(account);

		// Each check reads one kind of record the pass brings in: the task offer, one to-perform
		// row per template whose model class tells a workout from an assessment, the debriefing,
		// and exactly one training activity.
		assertNotNull(ServiceFactory.getTaskPersistenceService(context).findByRefId("practicer-task-offer-1"));
		assertEquals(WorkoutToPerformActivityModel.class.getName(), toPerformActivityOf("practicer-workout-template-1"));
		assertEquals(TestWorkoutToPerformActivityModel.class.getName(), toPerformActivityOf("practicer-assessment-template-1"));
		assertTrue(ServiceFactory.getTrainingSessionDebriefingPersistenceService(context).isExist("practicer-debriefing-1"));
		assertEquals(1, count("trainingactivity"));
		// Image files may still be arriving after the services stop, so the main looper runs until
		// no image row lacks its file.
		idleMainLooperUntil(() -> ServiceFactory.getMediaPersistenceService(context).findAllImagesWithoutFile().isEmpty());
		assertTrue(ServiceFactory.getMediaPersistenceService(context).findAllImagesWithoutFile().isEmpty());

		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification is raised asynchronously, so the looper runs until one exists; its
		// title must be the seeded practicer's name.
		idleMainLooperUntil(() -> !shadowOf(notificationManager).getAllNotifications().isEmpty());
		Notification notification = shadowOf(notificationManager).getAllNotifications().get(0);
		assertEquals("Camille Martin", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

		// The debriefing of the workout reaches the device: its task goes, the assessment stays
		context.sendBroadcast(IntentFactory.getTrainingSessionDebriefingChangeIntent(
				new TrainingSessionDebriefingChangeEvent(null, "practicer-debriefing-101", PERSON)));
		// The broadcast is handled through the main looper, so the removal of the workout's row is
		// awaited; the assessment row must still hold its model class afterwards.
		idleMainLooperUntil(() -> toPerformActivityOf("practicer-workout-template-1") == null);
		assertNull(toPerformActivityOf("practicer-workout-template-1"));
		assertEquals(TestWorkoutToPerformActivityModel.class.getName(), toPerformActivityOf("practicer-assessment-template-1"));
	}

	@Test
	@Config(shadows = ShadowHubConfiguration.class, instrumentedPackages = "com.aldebex.soldatro.core.technical.hub")
	public void withTheHubDownAPassLeavesTheLocalDataAsItWas() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Unset before the first pass, which must fill the database as the contains check shows;
		// the closed port is set only for the second pass.
		ShadowHubConfiguration.hubUrl = null;
		Account account = openCockpitOfSeededPracticer();
		runSyncPass(account);
		idleMainLooperUntil(() -> ServiceFactory.getMediaPersistenceService(context).findAllImagesWithoutFile().isEmpty());
		// The snapshot is taken once the images are done, so nothing the first pass still writes
		// shows up as a difference.
		String before = dump();
		assertTrue(before.contains("practicer-task-offer-1"));

		// Binding port 0 gets a free port from the OS, and closing the socket straight away leaves
		// nothing listening there, so the next pass's connections to the hub are refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			ShadowHubConfiguration.hubUrl = "http://127.0.0.1:" + socket.getLocalPort();
		}
		runSyncPass(account);

		// An equal dump means the failed pass added, changed and removed no row in any of the
		// tables listed in dump.
		assertEquals(before, dump());
	}

	@Test
	@Config(shadows = ShadowHubConfiguration.class, instrumentedPackages = "com.aldebex.soldatro.core.technical.hub")
	public void aPassWithTheHubDownStoresNoTaskSyncDate() throws Exception {
		// Sign-in and the cockpit run with the URL unset; only the single pass of this test goes
		// to the closed port.
		ShadowHubConfiguration.hubUrl = null;
		Account account = openCockpitOfSeededPracticer();
		try (ServerSocket socket = new ServerSocket(0)) {
			ShadowHubConfiguration.hubUrl = "http://127.0.0.1:" + socket.getLocalPort();
		}

		runSyncPass(account);

		// The key's absence from the sync preferences file shows the failed pass recorded no last
		// sync date.
		assertFalse("the failed pass stored a task sync date", RuntimeEnvironment.getApplication().getSharedPreferences(SyncPreferenceKeys.FILE_NAME, Context.MODE_PRIVATE)
				.contains(SyncPreferenceKeys.LAST_SYNC_DATE));
	}

	@Test(expected = IllegalArgumentException.class)
	public void anUndefinedContractIsRefusedAsAnInvalidArgument() {
		// A null contract must be refused with IllegalArgumentException, as the expected attribute
		// of the annotation checks.
		ServiceFactory.getAssistanceContractPersistenceService(RuntimeEnvironment.getApplication()).create(null);
	}

	/** Signs the seeded practicer in and opens the cockpit, which adds the account and asks for a sync. */
	private static Account openCockpitOfSeededPracticer() throws Exception {
		Robolectric.buildActivity(PractiserCockpitActivity.class, signInSeededPracticer()).setup();
		// Exactly one account of this type must exist after the cockpit opens.
		Account[] accounts = AccountManager.get(RuntimeEnvironment.getApplication()).getAccountsByType("com.soldatro");
		assertEquals(1, accounts.length);
		assertTrue(ContentResolver.getSyncAutomatically(accounts[0], AUTHORITY));
		// Automatic sync must be on and at least one request made for the authority; runSyncPass
		// then drives the adapter directly, without the framework's scheduling.
		assertTrue(ShadowContentResolver.getStatus(accounts[0], AUTHORITY).syncRequests > 0);
		// What the cockpit itself started is not part of this job
		shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
		return accounts[0];
	}

	/**
	 * Binds SyncService and starts a sync through its adapter's binder, as the sync manager does
	 * (from the system uid), then runs the IntentServices the adapter started, one after the other.
	 */
	private static void runSyncPass(Account account) throws Exception {
		// Only create is run; onBind is called by hand below with the action the sync manager
		// binds with.
		SyncService service = Robolectric.buildService(SyncService.class).create().get();
		SyncResult[] finished = new SyncResult[1];
		// The system uid is set only around startSync and reset right after, so other binder calls
		// in the test do not carry it.
		ShadowBinder.setCallingUid(Process.SYSTEM_UID);
		ISyncAdapter.Stub.asInterface(service.onBind(new Intent("android.content.SyncAdapter"))).startSync(new ISyncContext.Stub() {
			@Override
			public void sendHeartbeat() {
			}

			@Override
			public void onFinished(SyncResult result) {
				// Only onFinished is recorded; heartbeats are ignored.
				finished[0] = result;
			}
		}, AUTHORITY, account, new Bundle());
		ShadowBinder.reset();
		// The adapter reports through onFinished rather than returning a result, so the main
		// looper turns until that result is there.
		idleMainLooperUntil(() -> finished[0] != null);
		assertNotNull("the sync did not finish", finished[0]);
		// No error is expected even against a closed port, since both hub-down tests also run
		// their passes through this method.
		assertFalse(finished[0].hasError());

		List<Intent> started = new ArrayList<Intent>();
		// Services are drained into the list as they start; the wait ends only at exactly four, so
		// a fifth one would keep it waiting until the time bound and fail the count.
		idleMainLooperUntil(() -> {
			for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null;) {
				started.add(next);
			}
			return started.size() == 4;
		});
		assertEquals(4, started.size());
		// Each service runs to its own stop before the next one starts.
		for (Intent intent : started) {
			runIntentService(intent);
		}
	}

	/** The activity class of the practicer's activity to perform whose subject has this id, or null. */
	private static String toPerformActivityOf(String subjectId) {
		// The person and subject ids are bound as parameters, and try-with-resources closes the
		// cursor.
		try (Cursor cursor = LocalDatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(
				"SELECT type_of_activity_class_name FROM toperform_activity WHERE owner_person_ref_id=? AND domain_object_referential_id=?",
				new String[] { PERSON, subjectId })) {
			// Only the first row is read; null when the practicer has no row for that subject,
			// which is what the removal check waits for.
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		}
	}

	private static int count(String table) {
		try (Cursor cursor = LocalDatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(
				"SELECT COUNT(*) FROM " + table, null)) {
			// COUNT(*) returns exactly one row, which holds the count.
			cursor.moveToFirst();
			return cursor.getInt(0);
		}
	}

	/** Every row of the tables the sync writes, as text. */
	private static String dump() {
		StringBuilder rows = new StringBuilder();
		// The table order is fixed, so the same rows give the same text; each line is the table
		// name and then each column after a bar, such as task|…|….
		for (String table : new String[] { "assistancecontract", "task", "toperform_activity", "trainingsessiondebriefing", "trainingsession",
				"trainingactivity", "person" }) {
			try (Cursor cursor = LocalDatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(
					"SELECT * FROM " + table, null)) {
				while (cursor.moveToNext()) {
					rows.append(table);
					for (int i = 0; i < cursor.getColumnCount(); i++) {
						// Blob columns are written as the word blob, so their bytes stay out of
						// the comparison.
						rows.append('|').append(cursor.getType(i) == Cursor.FIELD_TYPE_BLOB ? "blob" : cursor.getString(i));
					}
					rows.append('\n');
				}
			}
		}
		return rows.toString();
	}
}
