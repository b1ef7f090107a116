/*
 * Robolectric tests for the cockpit's personal training view, opened by openPersonalTrainingView
 * at drawer position 2. Data reaches the view in one of three ways: one run of the workout flow
 * through runIntentService, direct writes through the persistence services, or a hand-started
 * contract flow for a second account. The invitation test reads the hub's recorded invitations
 * back over HTTP with get. The interview tests call the page's JavaScript bridge reflectively
 * through the object registered as Android. They check that the interview task is removed only
 * when the bridge is called from the expected page.
 */
package com.soldatro.application.player;

import static com.soldatro.application.player.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.soldatro.application.player.dashboard.task.widget.InterviewForTestWorkoutLayout;
import com.soldatro.application.player.infrastructure.persistence.TrainingActivityPersistenceService;
import com.soldatro.application.player.infrastructure.process.sync.SyncContractFlow;
import com.soldatro.application.player.infrastructure.process.sync.SyncWorkoutFlow;
import com.soldatro.application.player.training.activity.PractiserPersonalTrainingView;
import com.soldatro.application.player.utils.IntentFactory;
import com.soldatro.core.domain.model.ToPerformActivityModel;
import com.soldatro.core.domain.model.agreement.CommitmentStatus;
import com.soldatro.core.domain.model.agreement.CommittedAgreement;
import com.soldatro.core.domain.model.profiling.UserAccountDTO;
import com.soldatro.core.domain.model.training.ExerciseDTO;
import com.soldatro.core.domain.model.training.InterviewToAnswerForTestWorkoutReceivingActivityModel;
import com.soldatro.core.domain.model.training.TrainingActivityModel;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Personal training view (drawer entry 2 of the cockpit): a training activity opens its workout
 * debriefing, a coach is invited through the hub, a test-workout interview is finalized, and an
 * assistance contract hides the view's buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class PractiserPersonalTrainingViewTest {

	@Test
	public void aTrainingActivityOpensItsDebriefingWithItsValues() throws Exception {
		// The sign-in intent's PracticerUserAccount extra is handed to the workout flow, so it
		// syncs for the same account.
		Intent cockpitIntent = signInSeededPracticer();
		// One pass of the debriefing flow stores the hub's debriefing practicer-debriefing-1 and its training activity.
		runIntentService(new Intent(RuntimeEnvironment.getApplication(), SyncWorkoutFlow.class)
				.putExtra("PracticerUserAccount", cockpitIntent.getSerializableExtra("PracticerUserAccount")));

		PractiserCockpitActivity cockpit = openPersonalTrainingView(cockpitIntent);
		ListView list = (ListView) cockpit.findViewById(R.id.contacts_list);
		// Waits for the adapter and at least one row.
		idleMainLooperUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		// the loading indicator goes once the first page is shown
		assertEquals(View.INVISIBLE, cockpit.findViewById(R.id.loading_indicator).getVisibility());
		// the activity stored again with more points replaces its row
		TrainingActivityPersistenceService store = ServiceFactory.getTrainingActivityPersistenceService(cockpit);
		// Row 0 is reloaded from the store, given one more point and written again with create.
		// Row 0 must then show the new count, so a re-create updates the row in place.
		TrainingActivityModel stored = (TrainingActivityModel) store.findById(((TrainingActivityModel) list.getAdapter().getItem(0)).getId(), 0);
		stored.setWinPointsQuantity(stored.getWinPointsQuantity() + 1);
		store.create(stored);
		// One idle pass delivers the refresh.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(stored.getWinPointsQuantity(), ((TrainingActivityModel) list.getAdapter().getItem(0)).getWinPointsQuantity());
		// Clicking the row built by the adapter starts the debriefing activity, checked next.
		list.getAdapter().getView(0, null, list).performClick();

		Intent debriefingIntent = shadowOf(cockpit).getNextStartedActivity();
		assertEquals(WorkoutDebriefingViewActivity.class.getName(), debriefingIntent.getComponent().getClassName());
		WorkoutDebriefingViewActivity debriefingView = Robolectric.buildActivity(WorkoutDebriefingViewActivity.class, debriefingIntent).setup().get();
		assertFalse(debriefingView.isFinishing());
		assertEquals("Good pace, keep the squats deep.", ((TextView) debriefingView.findViewById(R.id.debriefing_member_comment)).getText().toString());
		// The points label is the resource formatted with 120.
		assertEquals(debriefingView.getString(R.string.trainingSessionDebriefing_bonus_label, 120),
				((TextView) debriefingView.findViewById(R.id.debriefing_win_points)).getText().toString());
		assertTrue(((GridView) debriefingView.findViewById(R.id.summaryGridView)).getAdapter().getCount() > 0);
		// the BMI of 76.5 kg at 178 cm, with one decimal
		GridView summary = (GridView) debriefingView.findViewById(R.id.summaryGridView);
		// 76.5 / 1.78² = 76.5 / 3.1684 ≈ 24.14, which shows as 24.1 with one decimal.
		List<String> measures = new ArrayList<String>();
		for (int i = 0; i < summary.getAdapter().getCount(); i++) {
			measures.add(String.valueOf(((TextView) summary.getAdapter().getItem(i)).getText()));
		}
		assertTrue(measures.toString(), measures.contains("BMI 24.1"));
		ExpandableListView exercises = (ExpandableListView) debriefingView.findViewById(android.R.id.list);
		// The first exercise group is the squats exercise.
		assertEquals("squats", ((ExerciseDTO) exercises.getExpandableListAdapter().getGroup(0)).getLabel());
	}

	@Test
	public void aCoachInvitationReachesTheHubAndAnInvalidAddressIsRefused() throws Exception {
		PractiserCockpitActivity cockpit = openPersonalTrainingView(signInSeededPracticer());

		cockpit.findViewById(R.id.coach_invitation_button).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText email = (EditText) dialog.findViewById(R.id.coach_email_input);
		email.setText("not-an-address");
		// A malformed address puts an error on the field and leaves the dialog open.
		dialog.findViewById(R.id.declare_invitation_code).performClick();
		assertNotNull(email.getError());
		assertTrue(dialog.isShowing());

		// nanoTime makes the address unique, so the check below can only match this run's
		// invitation.
		String coachEmail = "coach." + System.nanoTime() + "@example.org";
		email.setText(coachEmail);
		((EditText) dialog.findViewById(R.id.coach_firstname_input)).setText("Camille");
		((EditText) dialog.findViewById(R.id.coach_lastname_input)).setText("Martin");
		dialog.findViewById(R.id.declare_invitation_code).performClick();
		String success = cockpit.getString(R.string.operation_successfully_performed);
		// The success toast is the signal that the hub call has completed.
		idleMainLooperUntil(() -> success.equals(ShadowToast.getTextOfLatestToast()));

		assertEquals(success, ShadowToast.getTextOfLatestToast());
		String invitations = get("http://127.0.0.1:5080/stand-in/invitations");
		// (?s) lets the dots span newlines. The pattern needs one brace-delimited object holding
		// the quoted address, the coach recipient type and the sender person id in that order;
		// Pattern.quote keeps the dots in the address literal.
		assertTrue(invitations, invitations.matches("(?s).*\\{[^}]*\"email_address\":\"" + Pattern.quote(coachEmail)
				+ "\"[^}]*\"recipient_type\":\"coach\"[^}]*\"sender_person_refid\":\"practicer-person-1\".*"));
	}

	@Test
	public void theFinalizedInterviewRemovesTheLocalActivityToPerform() throws Exception {
		Intent cockpitIntent = signInSeededPracticer();
		UserAccountDTO practicer = (UserAccountDTO) cockpitIntent.getSerializableExtra("PracticerUserAccount");
		Long interviewId = storedInterview(practicer).getId();
		// The interview task exists in the local store before the flow starts.
		assertNotNull(ServiceFactory.getActivityToPerformPersistenceService(RuntimeEnvironment.getApplication()).findById(interviewId));

		PractiserCockpitActivity cockpit = Robolectric.buildActivity(PractiserCockpitActivity.class, cockpitIntent).setup().get();
		// The dashboard (drawer entry 0, shown first) lists the interview task.
		ListView tasks = (ListView) cockpit.findViewById(R.id.fragment_tasks_listview);
		InterviewForTestWorkoutLayout[] task = new InterviewForTestWorkoutLayout[1];
		// interviewRow is polled until the dashboard's list builds an interview row.
		idleMainLooperUntil(() -> (task[0] = interviewRow(tasks)) != null);
		// The row's start button starts the interview activity, which is built from that intent.
		task[0].findViewById(R.id.startButton).performClick();
		InterviewForReceiveTestWorkoutActivity fromTask = Robolectric.buildActivity(InterviewForReceiveTestWorkoutActivity.class,
				shadowOf(cockpit).getNextStartedActivity()).setup().get();
		WebView webView = (WebView) fromTask.findViewById(R.id.webview);
		Object bridge = shadowOf(webView).getJavascriptInterface("Android");
		// Calls finalizedInterview on the registered bridge object by reflection; it must remove
		// the task and set RESULT_OK.
		bridge.getClass().getMethod("finalizedInterview").invoke(bridge);

		assertNull(ServiceFactory.getActivityToPerformPersistenceService(RuntimeEnvironment.getApplication()).findById(interviewId));
		assertEquals(Activity.RESULT_OK, shadowOf(fromTask).getResultCode());

		// The view's own button opens the interview on the configured page.
		cockpit = openPersonalTrainingView(cockpitIntent);
		// The view's own test-workout button starts the interview activity through a separate
		// intent.
		cockpit.findViewById(R.id.test_workout_button).performClick();
		Intent viewInterviewIntent = shadowOf(cockpit).getNextStartedActivity();
		InterviewForReceiveTestWorkoutActivity fromView = Robolectric.buildActivity(InterviewForReceiveTestWorkoutActivity.class, viewInterviewIntent).setup().get();
		String pageUrl = shadowOf((WebView) fromView.findViewById(R.id.webview)).getLastLoadedUrl();
		// The loaded page must use the participate action and carry the practicer's person and
		// account ids.
		assertTrue(pageUrl, pageUrl.startsWith("http://127.0.0.1:5080/web/services/InterviewRepository/actions/participate_interview_for_receive_testworkout/?"));
		assertTrue(pageUrl, pageUrl.contains("person_refid=practicer-person-1") && pageUrl.contains("account_refid=practicer-account-1"));
	}

	@Test
	public void aPageOfAnotherDomainCannotFinalizeTheInterview() throws Exception {
		Intent cockpitIntent = signInSeededPracticer();
		UserAccountDTO practicer = (UserAccountDTO) cockpitIntent.getSerializableExtra("PracticerUserAccount");
		Long interviewId = storedInterview(practicer).getId();
		// Built straight from IntentFactory, without the cockpit, with a null last argument.
		InterviewForReceiveTestWorkoutActivity activity = Robolectric.buildActivity(InterviewForReceiveTestWorkoutActivity.class,
				IntentFactory.getInterviewForReceiveTestWorkoutViewIntent(RuntimeEnvironment.getApplication(), practicer, interviewId, null)).setup().get();
		WebView webView = (WebView) activity.findViewById(R.id.webview);

		// The interview links to a page of another domain, which calls the bridge.
		shadowOf(webView).getWebViewClient().onPageStarted(webView, "http://other.example.org/interview", null);
		Object bridge = shadowOf(webView).getJavascriptInterface("Android");
		bridge.getClass().getMethod("finalizedInterview").invoke(bridge);

		assertNotNull(ServiceFactory.getActivityToPerformPersistenceService(RuntimeEnvironment.getApplication()).findById(interviewId));
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
	}

	/**
	 * Nothing of the sync brings an interview to perform: it is stored through the app's own data
	 * source.
	 */
	private static ToPerformActivityModel storedInterview(UserAccountDTO practicer) {
		// A unique label and subject id per call keep repeated runs apart.
		InterviewToAnswerForTestWorkoutReceivingActivityModel interview = new InterviewToAnswerForTestWorkoutReceivingActivityModel();
		interview.setLabel("Interview " + System.nanoTime());
		interview.setSubjectReferentialId("test-interview-" + System.nanoTime());
		interview.setPracticerPersonReferentialId(practicer.getIdentity().getReferentialId());
		interview.setAt(new Date());
		interview.setPlanedAt(new Date());
		// create returns the stored model, whose id the tests look up.
		return ServiceFactory.getActivityToPerformPersistenceService(RuntimeEnvironment.getApplication()).create(interview);
	}

	private static InterviewForTestWorkoutLayout interviewRow(ListView tasks) {
		// Null-safe, so it can be polled before the list or its adapter exists; each row view is
		// built fresh, and the first interview layout is returned.
		if (tasks != null && tasks.getAdapter() != null) {
			for (int i = 0; i < tasks.getAdapter().getCount(); i++) {
				View row = tasks.getAdapter().getView(i, null, tasks);
				if (row instanceof InterviewForTestWorkoutLayout) {
					return (InterviewForTestWorkoutLayout) row;
				}
			}
		}
		return null;
	}

	@Test
	public void withAnAssistanceContractTheViewHidesItsButtons() throws Exception {
		// The hub-only account has an assistance contract, brought by the sync's contract flow.
		LoginViewActivity login = startFromLauncher();
		// Signs in with the account that exists only on the hub.
		signIn(login, "hub.only@example.org", "hubpass1");
		Intent[] cockpitIntent = new Intent[1];
		idleMainLooperUntil(() -> (cockpitIntent[0] = shadowOf(login).getNextStartedActivity()) != null);
		Application app = RuntimeEnvironment.getApplication();
		Intent syncIntent = new Intent(app, SyncContractFlow.class).putExtra("PracticerUserAccount", cockpitIntent[0].getSerializableExtra("PracticerUserAccount"));
		// The service is built and its onStartCommand called directly, with flags 0 and start id
		// 1.
		Robolectric.buildService(SyncContractFlow.class, syncIntent).create().get().onStartCommand(syncIntent, 0, 1);
		// Waits until the store holds a beneficiary contract for that account with committed
		// status.
		idleMainLooperUntil(() -> ServiceFactory.getAssistanceContractPersistenceService(app).isExistBeneficiaryAssistanceContract("hub-account-0001",
				Arrays.asList((CommitmentStatus) new CommittedAgreement())));

		PractiserCockpitActivity cockpit = openPersonalTrainingView(cockpitIntent[0]);
		// Waits for the buttons to be hidden, since the view reads the contract after it opens.
		idleMainLooperUntil(() -> cockpit.findViewById(R.id.test_workout_button).getVisibility() == View.GONE);

		assertEquals(View.GONE, cockpit.findViewById(R.id.coach_invitation_button).getVisibility());
		assertEquals(View.GONE, cockpit.findViewById(R.id.test_workout_button).getVisibility());
	}

	private static String get(String url) throws Exception {
		// Reads the whole body as UTF-8; try-with-resources closes the stream.
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** Opens the cockpit as sign-in does and selects its drawer entry 2. */
	private static PractiserCockpitActivity openPersonalTrainingView(Intent cockpitIntent) throws InterruptedException {
		// Position 2 is used as both position and id.
		PractiserCockpitActivity cockpit = Robolectric.buildActivity(PractiserCockpitActivity.class, cockpitIntent).setup().get();
		ListView drawer = (ListView) cockpit.findViewById(R.id.left_drawer);
		drawer.performItemClick(null, 2, 2);
		// Both the fragment and its list must exist before tests read the list.
		idleMainLooperUntil(() -> cockpit.getFragmentManager().findFragmentByTag(PractiserPersonalTrainingView.class.getName()) != null
				&& cockpit.findViewById(R.id.contacts_list) != null);
		return cockpit;
	}
}
