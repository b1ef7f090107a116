/*
 * Robolectric tests for the practicer's personal objectives, driven through the cockpit's
 * motivations view, the add screen and the objective view. Objectives are also written and read
 * directly in the Firebase node TrainingGoals/PERSON_ID under the hub's collaboration database
 * URL. read turns a single-value listener into a blocking read by polling the main looper. Every
 * objective a test writes is recorded by label in createdLabels. @After removes only children
 * whose label is recorded and whose createdAt is at or after testStart. collect, find and withText
 * walk a view tree depth-first to reach scale plots, charts and texts that have no id lookup.
 */
package com.soldatro.application.player;

import static com.soldatro.application.player.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.aldebex.soldatro.core.technical.hub.HubConfiguration;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.soldatro.application.player.goal.PractiserMotivationsView;
import com.soldatro.application.player.goal.adapter.ReferentialProblemGroupAdapter;
import com.soldatro.application.player.goal.widget.ObjectiveHistoryChart;
import com.soldatro.application.player.widget.ObjectiveScalePlot;
import com.soldatro.core.GoalsLibrary;
import com.soldatro.core.domain.model.goals.GoalStatus;
import com.soldatro.core.domain.model.goals.TrainingGoal;
import com.soldatro.core.domain.model.monitoring.indicator.StressScore;
import com.soldatro.core.domain.model.profiling.health.ProblemKind;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Personal objectives job: the motivations view of the cockpit (drawer entry 1) lists the seeded
 * practicer's objectives from the local Firebase (TrainingGoals/practicer-person-1), adds one through
 * AddPersonalObjectiveActivity, opens, assesses and cancels it, and refuses a fourth targeted one.
 * Other tests share that node: each test asserts on, and removes, only the objectives it creates.
 */
@RunWith(RobolectricTestRunner.class)
public class PractiserMotivationsViewTest {

	/**
	 * The node key and the person id that listed objectives must carry; listed goals are asserted
	 * to have this id.
	 */
	private static final String PERSON_ID = "practicer-person-1";

	/**
	 * JUnit makes a new instance for each test, so every test has its own start time. It is used
	 * as the label suffix and as the lower bound on createdAt for cleanup, so objectives created
	 * before it are never removed.
	 */
	private final long testStart = System.currentTimeMillis();
	/**
	 * May hold null, so that the cleanup can also match an unlabelled objective.
	 */
	private final Set<String> createdLabels = new HashSet<>();

	/**
	 * Set by openMotivationsView, which listed and position need to have run first.
	 */
	private PractiserCockpitActivity cockpit;
	private ListView goals;

	@Test
	public void anObjectiveAddedThroughTheAddScreenIsListed() throws Exception {
		openMotivationsView();

		String label = addObjectiveThroughTheAddScreen();

		// listed matches only targeted objectives, so this also waits for the stored status.
		idleMainLooperUntil(() -> listed(label) != null);
		TrainingGoal listedGoal = listed(label);
		assertNotNull("the new objective is not listed", listedGoal);
		assertEquals(GoalStatus.TARGETED_STATE, listedGoal.getStatus());
		assertEquals(PERSON_ID, listedGoal.getPersonId());
	}

	@Test
	public void anOpenedObjectiveIsAssessedOnTheScaleThenCancelled() throws Exception {
		openMotivationsView();
		String label = addObjectiveThroughTheAddScreen();
		idleMainLooperUntil(() -> listed(label) != null);

		// open it from the list
		int position = position(label);
		View row = goals.getAdapter().getView(position, null, goals);
		// The fresh row built by the adapter is passed as the clicked view, with the position also
		// used as the id.
		goals.performItemClick(row, position, position);
		Intent[] viewIntent = new Intent[1];
		// A one-element array lets the polling lambda hand the started intent back to the test.
		idleMainLooperUntil(() -> (viewIntent[0] = shadowOf(cockpit).getNextStartedActivity()) != null);
		assertNotNull("the objective was not opened", viewIntent[0]);
		PersonalObjectiveViewActivity objectiveView = Robolectric.buildActivity(PersonalObjectiveViewActivity.class, viewIntent[0]).setup().get();
		// Waits for both the cancel button and at least one scale plot, since the plots can arrive
		// after the layout.
		idleMainLooperUntil(() -> objectiveView.findViewById(R.id.cancel_goal) != null && !plots(objectiveView).isEmpty());
		assertEquals(label, objectiveView.getObjective().getLabel());

		// assess it on the scale
		List<ObjectiveScalePlot> plots = plots(objectiveView);
		assertFalse("no assessment scale shown", plots.isEmpty());
		// Picks the middle plot: with 5 plots index 5/2 = 2, with 1 plot index 0.
		ObjectiveScalePlot chosen = plots.get(plots.size() / 2);
		int level = chosen.levelValue();
		chosen.performClick();

		// The chosen level must be shown as the current status and stored as the goal's current
		// pain level.
		idleMainLooperUntil(() -> currentLevelShown(objectiveView) != null);
		assertEquals("the assessment is not shown", Integer.valueOf(level), currentLevelShown(objectiveView));
		TrainingGoal stored = storedGoal(objectiveView.getGoalTechnicalId());
		assertNotNull(stored.currentPainMeasure());
		assertEquals("the assessment is not stored", Integer.valueOf(level), stored.currentPainMeasure().getPainLevel());
		// The history section is found by its visible title text and clicked to bring up the
		// chart.
		View historySection = withText(objectiveView.getWindow().getDecorView(), objectiveView.getString(R.string.objective_section_history_title));
		assertNotNull("no history section", historySection);
		historySection.performClick();
		idleMainLooperUntil(() -> find(objectiveView.getWindow().getDecorView(), ObjectiveHistoryChart.class) != null);
		assertNotNull("no history chart", find(objectiveView.getWindow().getDecorView(), ObjectiveHistoryChart.class));

		// cancel it through the delete question
		objectiveView.findViewById(R.id.cancel_goal).performClick();
		// The cast fails if the latest dialog is not an AlertDialog.
		AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
		assertNotNull("no delete question", question);
		// The partial-success choice is found by text, and the stored status must then become
		// partially achieved.
		View partlyAchieved = withText(question.getWindow().getDecorView(), objectiveView.getString(R.string.goal_deletion_partial_success));
		assertNotNull("no closing choice", partlyAchieved);
		partlyAchieved.performClick();

		idleMainLooperUntil(objectiveView::isFinishing);
		assertTrue("the objective view stays open", objectiveView.isFinishing());
		assertEquals(GoalStatus.PARTIALLY_ACHIEVED_STATE, storedGoal(objectiveView.getGoalTechnicalId()).getStatus());
		// Once its status changes, listed no longer matches the objective, even if its row stays
		// in the list.
		idleMainLooperUntil(() -> listed(label) == null);
		assertNull("the cancelled objective is still listed as targeted", listed(label));
	}

	@Test
	public void anObjectiveThisDeviceHasNotReadYetIsUpdated() throws Exception {
		TrainingGoal goal = new TrainingGoal(PERSON_ID);
		// Written straight to Firebase, so the view and the service have not read this objective
		// before the update.
		String key = stored(goal, "job-goals not read yet");

		goal.partiallyAchieved();
		List<List<Object>> results = new ArrayList<>();
		// ownConnection supplies the connection; results::add collects each callback's list, and a
		// non-null first entry counts as accepted.
		ServiceFactory.getGoalsPersistenceService(RuntimeEnvironment.getApplication(), ownConnection())
				.update(key, PERSON_ID, goal, results::add);

		idleMainLooperUntil(() -> !results.isEmpty());
		assertNotNull("the update was refused", results.get(0));
		assertEquals(GoalStatus.PARTIALLY_ACHIEVED_STATE, storedGoal(key).getStatus());
	}

	@Test
	public void anObjectiveThisDeviceHasNotReadYetIsAssessed() throws Exception {
		String key = stored(new TrainingGoal(PERSON_ID), "job-goals assessed not read yet");

		List<List<Object>> results = new ArrayList<>();
		ServiceFactory.getGoalsPersistenceService(RuntimeEnvironment.getApplication(), ownConnection())
				.addAwarenessOfEffectiveActionOnTheProblem(new StressScore(), key, TrainingGoal.class, PERSON_ID, results::add);

		idleMainLooperUntil(() -> !results.isEmpty());
		assertNotNull("the assessment was refused", results.get(0));
		// The first element of the callback's list is the assessed goal, whose label must match
		// the stored one.
		assertEquals(storedGoal(key).getLabel(), ((TrainingGoal) results.get(0).get(0)).getLabel());
	}

	@Test
	public void anObjectiveIsFoundByItsLabelBesideAnUnlabelledOne() throws Exception {
		createdLabels.add(null); // so that @After removes the unlabelled objective too
		// Pushed without a label and without waiting for the write, to sit beside the labelled
		// goal in the same node.
		goalsOfThePracticer().push().setValue(new TrainingGoal(PERSON_ID));
		TrainingGoal goal = new TrainingGoal(PERSON_ID);
		String key = stored(goal, "job-goals found by label");

		List<List<Object>> results = new ArrayList<>();
		ServiceFactory.getGoalsPersistenceService(RuntimeEnvironment.getApplication(), ownConnection())
				.findTrainingGoal(goal.getLabel(), goal.getCreatedAt(), GoalStatus.TARGETED_STATE, PERSON_ID, results::add);

		idleMainLooperUntil(() -> !results.isEmpty());
		assertFalse("the objective was not found", results.isEmpty());
		// The result's first element is a map keyed by Firebase key, which must contain the
		// labelled goal's key.
		assertTrue(((Map<?, ?>) results.get(0).get(0)).containsKey(key));
	}

	@Test
	public void aFourthTargetedObjectiveIsRefused() throws Exception {
		// Three targeted objectives are pushed directly, each with a label unique to this test,
		// without waiting for the writes.
		for (int i = 1; i <= 3; i++) {
			TrainingGoal goal = new TrainingGoal(PERSON_ID);
			goal.setLabel("job-goals targeted " + i + " " + testStart);
			createdLabels.add(goal.getLabel());
			goalsOfThePracticer().push().setValue(goal);
		}
		openMotivationsView();
		// All three must be listed before the menu is tried, so the view counts them.
		idleMainLooperUntil(() -> createdLabels.stream().allMatch(l -> listed(l) != null));

		assertTrue(shadowOf(cockpit).clickMenuItem(R.id.newObjective));

		// The refusal is a toast formatted with 3 and no activity start.
		assertEquals(cockpit.getResources().getString(R.string.error_message_since_too_many_targeted_objectives, 3),
				ShadowToast.getTextOfLatestToast());
		assertNull("the add screen was opened", shadowOf(cockpit).getNextStartedActivity());
	}

	/** Removes the objectives this test created. */
	@After
	public void removeCreatedObjectives() throws Exception {
		// With nothing recorded, the Firebase read is skipped.
		if (createdLabels.isEmpty()) {
			return;
		}
		int[] pending = new int[1];
		for (DataSnapshot child : read(goalsOfThePracticer()).getChildren()) {
			Object createdAt = child.child("createdAt").getValue();
			// Both conditions must hold. A label from the problem library carries no suffix and
			// can match objectives from other runs, so the createdAt bound keeps those.
			if (createdLabels.contains(child.child("label").getValue())
					&& createdAt instanceof Number && ((Number) createdAt).longValue() >= testStart) {
				pending[0]++;
				// The counter drops in the completion listener whatever the error, so the wait
				// below ends once every removal has answered.
				child.getRef().removeValue((error, ref) -> pending[0]--);
			}
		}
		idleMainLooperUntil(() -> pending[0] == 0);
	}

	private void openMotivationsView() throws InterruptedException {
		Intent cockpitIntent = signInSeededPracticer();
		cockpit = Robolectric.buildActivity(PractiserCockpitActivity.class, cockpitIntent).setup().get();
		((ListView) cockpit.findViewById(R.id.left_drawer)).performItemClick(null, 1, 1);
		idleMainLooperUntil(() -> cockpit.getFragmentManager().findFragmentByTag(PractiserMotivationsView.class.getName()) != null);
		PractiserMotivationsView view = (PractiserMotivationsView) cockpit.getFragmentManager().findFragmentByTag(PractiserMotivationsView.class.getName());
		assertNotNull("the motivations view is not shown", view);
		goals = (ListView) view.getView().findViewById(R.id.goals);
		// drop what the cockpit started on its own
		while (shadowOf(cockpit).getNextStartedActivity() != null) {
		}
	}

	/**
	 * New objective from the menu, then a problem to solve that has an assessment scale and that no
	 * listed targeted objective has, then the duration screen's confirmation. Returns the objective's label.
	 */
	private String addObjectiveThroughTheAddScreen() throws InterruptedException {
		// clickMenuItem returns true only when the menu item was handled.
		assertTrue(shadowOf(cockpit).clickMenuItem(R.id.newObjective));
		Intent addIntent = shadowOf(cockpit).getNextStartedActivity();
		assertNotNull("the add screen was not opened", addIntent);
		AddPersonalObjectiveActivity add = Robolectric.buildActivity(AddPersonalObjectiveActivity.class, addIntent).setup().get();

		add.findViewById(R.id.problemButton).performClick();
		idleMainLooperUntil(() -> add.findViewById(R.id.referentialGroupList) != null);
		ExpandableListView problems = (ExpandableListView) add.findViewById(R.id.referentialGroupList);
		ReferentialProblemGroupAdapter adapter = (ReferentialProblemGroupAdapter) problems.getExpandableListAdapter();
		GoalsLibrary goalsLibrary = new GoalsLibrary();
		Locale locale = add.getResources().getConfiguration().locale;
		String label = null;
		// Both loops stop as soon as a label is chosen.
		for (int g = 0; g < adapter.getGroupCount() && label == null; g++) {
			for (int c = 0; c < adapter.getChildrenCount(g) && label == null; c++) {
				ProblemKind problem = (ProblemKind) adapter.getChild(g, c);
				String candidate = goalsLibrary.translate(locale, problem.getOriginalReferential().goalLabelId());
				// The candidate must not already be listed as targeted, so the new objective can
				// be told apart, and the problem must have an assessment scale in this locale.
				if (listed(candidate) == null && problem.evaluatedBy(locale) != null) {
					label = candidate;
					problems.expandGroup(g);
					// The group is expanded first so that the packed child position maps to a flat
					// list position.
					problems.performItemClick(null, problems.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0);
				}
			}
		}
		assertNotNull(label);
		// Recorded before confirming, so cleanup removes the objective even if a later assertion
		// fails.
		createdLabels.add(label);
		idleMainLooperUntil(() -> add.findViewById(R.id.btn_confirm_so_view_goal) != null);

		add.findViewById(R.id.btn_confirm_so_view_goal).performClick();
		idleMainLooperUntil(add::isFinishing);
		assertTrue("the add screen stays open", add.isFinishing());
		assertEquals(add.getString(R.string.add_objective_success), ShadowToast.getTextOfLatestToast());
		return label;
	}

	/** The targeted objective listed under this label, or null. */
	private TrainingGoal listed(String label) {
		// Maps the position to the adapter item, or null for -1.
		int position = position(label);
		return position < 0 ? null : (TrainingGoal) goals.getAdapter().getItem(position);
	}

	private int position(String label) {
		// A linear scan that returns the first row with this label in targeted state, or -1.
		for (int i = 0; i < goals.getAdapter().getCount(); i++) {
			TrainingGoal goal = (TrainingGoal) goals.getAdapter().getItem(i);
			if (label.equals(goal.getLabel()) && goal.getStatus() == GoalStatus.TARGETED_STATE) {
				return i;
			}
		}
		return -1;
	}

	/** Stores the objective, labelled for this test, and returns its key. */
	private String stored(TrainingGoal goal, String label) throws InterruptedException {
		// The testStart suffix keeps labels apart between tests and runs.
		goal.setLabel(label + " " + testStart);
		createdLabels.add(goal.getLabel());
		Firebase written = goalsOfThePracticer().push();
		boolean[] stored = new boolean[1];
		// The completion listener sets the flag only when the write reports no error.
		written.setValue(goal, (error, ref) -> stored[0] = error == null);
		idleMainLooperUntil(() -> stored[0]);
		assertTrue("the objective was not stored", stored[0]);
		// The key that push generated for the new child.
		return written.getKey();
	}

	private static Firebase goalsOfThePracticer() {
		// The root comes from the hub configuration's collaboration database URL.
		return new Firebase(new HubConfiguration(RuntimeEnvironment.getApplication()).getCollaborationDatabaseURL())
				.child("TrainingGoals").child(PERSON_ID);
	}

	private static TrainingGoal storedGoal(String technicalId) throws InterruptedException {
		return read(goalsOfThePracticer().child(technicalId)).getValue(TrainingGoal.class);
	}

	private static DataSnapshot read(Firebase ref) throws InterruptedException {
		DataSnapshot[] snapshot = new DataSnapshot[1];
		// onCancelled leaves the snapshot null, so a cancelled read ends in the assertion failure
		// below.
		ref.addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot dataSnapshot) {
				snapshot[0] = dataSnapshot;
			}

			@Override
			public void onCancelled(FirebaseError firebaseError) {
			}
		});
		idleMainLooperUntil(() -> snapshot[0] != null);
		assertNotNull("Firebase did not answer", snapshot[0]);
		return snapshot[0];
	}

	/** The level the scale shows as current status, or null. */
	private static Integer currentLevelShown(PersonalObjectiveViewActivity activity) {
		// Returns the level of the first plot marked as the current status.
		for (ObjectiveScalePlot plot : plots(activity)) {
			if (plot.isCurrentStatus()) {
				return plot.levelValue();
			}
		}
		return null;
	}

	private static List<ObjectiveScalePlot> plots(PersonalObjectiveViewActivity activity) {
		List<ObjectiveScalePlot> plots = new ArrayList<>();
		collect(activity.getWindow().getDecorView(), plots);
		return plots;
	}

	private static void collect(View view, List<ObjectiveScalePlot> plots) {
		// The children of a plot are not searched.
		if (view instanceof ObjectiveScalePlot) {
			plots.add((ObjectiveScalePlot) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), plots);
			}
		}
	}

	/**
	 * Pre-order depth-first search that returns the first view of the type.
	 */
	private static View find(View view, Class<?> type) {
		if (type.isInstance(view)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static View withText(View view, String text) {
		// contentEquals compares against whatever CharSequence getText returns, styled text
		// included.
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = withText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
