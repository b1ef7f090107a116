/*
 * Drives the coach-question flow against the local Firebase. Signing in the seeded practicer
 * starts CustomFirebaseBackgroundService. Question tasks written under Tasks/practicer-person-1
 * must then raise a notification whose id is the task id's hashCode, and answering or ignoring
 * that notification must be stored back on the task. Each written task id is recorded so the
 * @After cleanup can remove it, and the service controller is kept so it can be destroyed after
 * each test. Asynchronous outcomes are awaited with idleMainLooperUntil on a condition, and the
 * condition is then asserted, so a wait that runs out still fails.
 */
package com.soldatro.application.player;

import static com.soldatro.application.player.JobTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.aldebex.soldatro.core.technical.hub.HubConfiguration;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.soldatro.application.player.dialog.AnswerToIssueModelDialog;
import com.soldatro.application.player.infrastructure.collaboration.service.impl.CustomFirebaseBackgroundService;
import com.soldatro.core.domain.model.IssueModelDTO;
import com.soldatro.core.domain.model.IssueResponseModelDTO;
import com.soldatro.core.domain.model.Task;
import com.soldatro.core.domain.model.commerce.AnswerToIssueModelActivityModel;
import com.soldatro.core.domain.model.monitoring.measure.BehaviorActionDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/**
 * A coach's question: a question task written to the local Firebase under the signed-in
 * practicer's person is followed by the collaboration background service started on sign-in,
 * notified, answered in the question dialog or ignored from the notification, and the outcome is
 * stored on that task in Firebase.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachQuestionNotificationTest {

	/**
	 * Every task is written under this key, including one whose activity is addressed to another
	 * practicer.
	 */
	private static final String PERSON_REFERENTIAL_ID = "practicer-person-1";

	/**
	 * Ids written during one test; removeWrittenTasks deletes each of them from Firebase.
	 */
	private final List<String> writtenTaskIds = new ArrayList<>();

	private ServiceController<CustomFirebaseBackgroundService> backgroundService;

	/** Signing out stops the service: a later test's tasks are not followed by this one's */
	@After
	public void destroyBackgroundService() {
		if (backgroundService != null) {
			backgroundService.destroy();
		}
	}

	@After
	public void removeWrittenTasks() throws InterruptedException {
		// A one-element array lets the completion lambda count removals. The wait ends once every
		// written task is removed, and with no written tasks it ends at once.
		int[] removed = new int[1];
		for (String taskId : writtenTaskIds) {
			firebase().child("Tasks").child(PERSON_REFERENTIAL_ID).child(taskId)
					.removeValue((error, ref) -> removed[0]++);
		}
		idleMainLooperUntil(() -> removed[0] == writtenTaskIds.size());
	}

	@Test
	public void questionTaskIsNotifiedOpensTheDialogAndTheAnswerIsStored() throws Exception {
		String taskId = startBackgroundServiceAndWriteQuestionTask();
		Notification notification = awaitNotification(taskId);
		// a later question must leave this notification's answer action alive
		awaitNotification(writeQuestionTask());

		// Sending the content intent only records an activity start on the shadow application, so
		// the dialog activity is built from that recorded intent.
		notification.contentIntent.send();
		AnswerToIssueModelDialog dialogActivity = Robolectric
				.buildActivity(AnswerToIssueModelDialog.class, nextStartedActivity(AnswerToIssueModelDialog.class)).setup().get();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull("the question dialog is not shown", dialog);
		TextView title = dialog.findViewById(R.id.custom_dialog_view_topTitleView);
		// The label carries the task id, so this checks that the dialog shows this task's question
		// and not the later one's.
		assertEquals("How did you sleep? " + taskId, title.getText().toString());

		ListView responses = dialog.findViewById(com.aldebex.soldatro.fitboard.core.R.id.unique_score_response_list);
		// Position 1 is the second proposed response, Well, whose value is 2; that is why the
		// stored answer is expected to be 2.
		responses.performItemClick(null, 1, responses.getItemIdAtPosition(1));

		// The answer reaches Firebase asynchronously, so the test rereads the task until it is
		// FINALIZED.
		Task stored = awaitStoredTask(taskId, t -> t.getStatus() == Task.Status.FINALIZED);
		assertEquals(Task.Status.FINALIZED, stored.getStatus());
		IssueModelDTO question = ((AnswerToIssueModelActivityModel) stored.getActivity()).getQuestion();
		assertEquals(2, ((Number) question.getRecipientAnswer().getValue()).intValue());
		// Answering must also add a TREAT entry to the question's behaviour history.
		assertTrue(hasHistory(question, BehaviorActionDTO.ActionType.TREAT));
		idleMainLooperUntil(dialogActivity::isFinishing);
		assertTrue("the answered question closes its dialog", dialogActivity.isFinishing());
	}

	@Test
	public void ignoringTheNotificationRecordsTheWillfulIgnoranceOnTheTask() throws Exception {
		String taskId = startBackgroundServiceAndWriteQuestionTask();
		Notification notification = awaitNotification(taskId);

		Context context = RuntimeEnvironment.getApplication();
		// The ignore action is matched by its localized title, not by its position among the
		// notification's actions.
		Notification.Action ignore = Arrays.stream(notification.actions)
				.filter(a -> context.getString(com.aldebex.soldatro.fitboard.core.R.string.question_inform_pro_ignored_action).equals(a.title.toString()))
				.findFirst().orElse(null);
		assertNotNull("the notification offers no ignore action", ignore);
		ignore.actionIntent.send();

		Task stored = awaitStoredTask(taskId, t -> hasHistory(question(t), BehaviorActionDTO.ActionType.WILLFUL_IGNORANCE));
		assertTrue(hasHistory(question(stored), BehaviorActionDTO.ActionType.WILLFUL_IGNORANCE));
		assertEquals(Task.Status.TODO, stored.getStatus());
		// After the ignore action, no notification with this task's id may remain.
		assertNull("the ignored notification stays in the status bar", notificationManager().getNotification(taskId.hashCode()));
	}

	@Test
	public void aQuestionTaskForAnotherPracticerIsNotNotified() throws Exception {
		startBackgroundServiceAndWriteQuestionTask();
		// Stored under the same Firebase path, but its activity names practicer-person-2, so the
		// service has to filter on the activity's practicer id.
		String otherTaskId = writeQuestionTask(new Task(), "practicer-person-2");
		// A later notification for the signed-in practicer shows that the service has caught up on
		// the writes before the other task's absence is checked.
		awaitNotification(writeQuestionTask());
		assertNull("a task for another practicer raised a notification", notificationManager().getNotification(otherTaskId.hashCode()));
	}

	@Test
	public void aQuestionTaskWrittenAfterTheServiceIsDestroyedIsNotNotified() throws Exception {
		awaitNotification(startBackgroundServiceAndWriteQuestionTask());
		// Destroyed here and set to null so the @After cleanup does not destroy it again.
		backgroundService.destroy();
		backgroundService = null;
		String taskId = writeQuestionTask();
		// An absence cannot be waited for, so one idle pass runs the pending main-looper work
		// before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull("the destroyed service still follows the tasks", notificationManager().getNotification(taskId.hashCode()));
	}

	@Test
	public void ignoringAQuestionThisDeviceHasNotReadYetRecordsTheWillfulIgnorance() throws Exception {
		// No service is started here, so nothing on this device has read the task before the
		// persistence service changes it.
		String taskId = writeQuestionTask(new Task(), PERSON_REFERENTIAL_ID);

		ServiceFactory.getTaskPersistenceService(RuntimeEnvironment.getApplication(), ownConnection())
				.addBehaviorHistory(BehaviorActionDTO.ActionType.WILLFUL_IGNORANCE, taskId, PERSON_REFERENTIAL_ID, null);

		Task stored = awaitStoredTask(taskId, t -> hasHistory(question(t), BehaviorActionDTO.ActionType.WILLFUL_IGNORANCE));
		assertTrue("the willful ignorance is not recorded", hasHistory(question(stored), BehaviorActionDTO.ActionType.WILLFUL_IGNORANCE));
	}

	@Test
	public void aQuestionTaskThisDeviceHasNotReadYetIsUpdated() throws Exception {
		Task task = new Task();
		String taskId = writeQuestionTask(task, PERSON_REFERENTIAL_ID);
		// The task is finalized locally after it is written, so the update has to carry the
		// FINALIZED status to Firebase.
		task.finalized();

		List<List<Object>> results = new ArrayList<>();
		// Collects each callback result; the test treats a null first result as a refused update.
		ServiceFactory.getTaskPersistenceService(RuntimeEnvironment.getApplication(), ownConnection()).update(task, taskId, results::add);

		idleMainLooperUntil(() -> !results.isEmpty());
		assertNotNull("the update was refused", results.get(0));
		assertEquals(Task.Status.FINALIZED, awaitStoredTask(taskId, t -> t.getStatus() == Task.Status.FINALIZED).getStatus());
	}

	/**
	 * Signs the seeded practicer in, opens the cockpit, runs the background service it starts as
	 * Android would, then writes a new question task for the practicer's person.
	 */
	private String startBackgroundServiceAndWriteQuestionTask() throws Exception {
		Intent cockpitIntent = signInSeededPracticer();
		Robolectric.buildActivity(PractiserCockpitActivity.class, cockpitIntent).setup();
		Application application = RuntimeEnvironment.getApplication();
		Intent[] serviceIntent = new Intent[1];
		// The assignment inside the condition keeps the intent, because getNextStartedService
		// removes each intent it returns.
		idleMainLooperUntil(() -> (serviceIntent[0] = shadowOf(application).getNextStartedService()) != null);
		assertNotNull("sign-in started no collaboration service", serviceIntent[0]);
		assertEquals(CustomFirebaseBackgroundService.class.getName(), serviceIntent[0].getComponent().getClassName());
		// The service is created and started by hand with the recorded intent, flags 0 and start
		// id 1, because Robolectric does not run started services itself.
		backgroundService = Robolectric.buildService(CustomFirebaseBackgroundService.class, serviceIntent[0]).create().startCommand(0, 1);
		return writeQuestionTask();
	}

	/** Writes a new question task, with a unique id, for the practicer's person. */
	private String writeQuestionTask() throws InterruptedException {
		return writeQuestionTask(new Task(), PERSON_REFERENTIAL_ID);
	}

	/** Writes the task as a new question task for the given practicer, and waits until it is stored. */
	private String writeQuestionTask(Task task, String practicerPersonReferentialId) throws InterruptedException {
		// A random UUID keeps ids apart across tests and runs that share the same Firebase.
		String taskId = "job-question-" + UUID.randomUUID();
		IssueResponseModelDTO bad = new IssueResponseModelDTO();
		bad.setLabel("Badly");
		bad.setValue(1);
		IssueResponseModelDTO well = new IssueResponseModelDTO();
		well.setLabel("Well");
		well.setValue(2);
		IssueModelDTO question = new IssueModelDTO();
		question.setLabel("How did you sleep? " + taskId);
		// A Score_Integer question offers two responses, Badly = 1 and Well = 2.
		question.setResponseTypeToGet(IssueResponseModelDTO.ResponseType.Score_Integer.name());
		question.setPurposedResponses(Arrays.asList(bad, well));
		AnswerToIssueModelActivityModel activity = new AnswerToIssueModelActivityModel();
		activity.setPracticerPersonReferentialId(practicerPersonReferentialId);
		activity.setLabel("Sleep");
		activity.setQuestion(question);
		task.setActivity(activity);
		boolean[] stored = new boolean[1];
		// The listener sets stored only when Firebase reports no error, so a failed write leaves
		// it false and the assert below fails.
		firebase().child("Tasks").child(PERSON_REFERENTIAL_ID).child(taskId).setValue(task, (error, ref) -> stored[0] = error == null);
		// The id is recorded before the wait, so a write that never completes is still removed
		// afterwards.
		writtenTaskIds.add(taskId);
		idleMainLooperUntil(() -> stored[0]);
		assertTrue("the question task was not stored", stored[0]);
		return taskId;
	}

	private Notification awaitNotification(String taskId) throws InterruptedException {
		// Notifications are looked up by the task id's hashCode, the id they are expected to be
		// posted under.
		idleMainLooperUntil(() -> notificationManager().getNotification(taskId.hashCode()) != null);
		Notification notification = notificationManager().getNotification(taskId.hashCode());
		assertNotNull("the question task raised no notification", notification);
		return notification;
	}

	/**
	 * Drains the started-activity queue until it finds an intent for the class. Every intent it
	 * passes over is consumed, and it throws if none matches.
	 */
	private Intent nextStartedActivity(Class<?> activityClass) {
		Application application = RuntimeEnvironment.getApplication();
		Intent started;
		while ((started = shadowOf(application).getNextStartedActivity()) != null) {
			if (started.getComponent() != null && activityClass.getName().equals(started.getComponent().getClassName())) {
				return started;
			}
		}
		throw new AssertionError("the notification does not open " + activityClass.getSimpleName());
	}

	/** Reads the task back from Firebase until it matches, within the time bound. */
	private Task awaitStoredTask(String taskId, Predicate<Task> condition) throws InterruptedException {
		Task[] stored = new Task[1];
		// reading keeps at most one single-value read in flight. Each check starts a new read only
		// after the previous one has answered or been cancelled, so a result that does not match
		// leads to another read.
		boolean[] reading = new boolean[1];
		Firebase taskRef = firebase().child("Tasks").child(PERSON_REFERENTIAL_ID).child(taskId);
		idleMainLooperUntil(() -> {
			if (stored[0] != null && condition.test(stored[0])) {
				return true;
			}
			if (!reading[0]) {
				reading[0] = true;
				taskRef.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot snapshot) {
						stored[0] = snapshot.getValue(Task.class);
						reading[0] = false;
					}

					@Override
					public void onCancelled(FirebaseError error) {
						reading[0] = false;
					}
				});
			}
			return false;
		});
		// stored holds the last read result, which may still fail the condition if the wait ran
		// out; callers assert the condition again.
		assertNotNull("the task is not in Firebase", stored[0]);
		return stored[0];
	}

	private static IssueModelDTO question(Task task) {
		return ((AnswerToIssueModelActivityModel) task.getActivity()).getQuestion();
	}

	private static boolean hasHistory(IssueModelDTO question, BehaviorActionDTO.ActionType actionType) {
		// A question with no history list counts as having no entry of any type.
		return question.getBehaviorsHistory() != null
				&& question.getBehaviorsHistory().stream().anyMatch(b -> b.getActionType() == actionType);
	}

	private static org.robolectric.shadows.ShadowNotificationManager notificationManager() {
		return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
	}

	private static Firebase firebase() {
		// Builds a new reference on each call, pointing at the collaboration database URL from the
		// app's hub configuration.
		return new Firebase(new HubConfiguration(RuntimeEnvironment.getApplication()).getCollaborationDatabaseURL());
	}
}
