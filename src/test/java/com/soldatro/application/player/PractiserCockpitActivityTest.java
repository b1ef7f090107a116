/*
 * Robolectric tests that drive the practicer cockpit activity, each building it from the intent
 * that signInSeededPracticer returns. They then poll the main looper with idleMainLooperUntil
 * until fragments or list rows appear. shown and assertShown read whichever fragment sits in the
 * details container. rowClasses turns the task list into the set of its item classes. runSyncPass
 * runs the sync adapter by hand and then the workout and task flows it starts, so the dashboard's
 * task list fills from the local store. Activity starts are read in order from the shadow's queue,
 * so a test drains the welcome start before checking the activity a click starts.
 */
package com.soldatro.application.player;

import static com.soldatro.application.player.JobTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Application;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.soldatro.application.player.dashboard.PractiserDashboardView;
import com.soldatro.application.player.dashboard.task.GenericTaskToPerformLayout;
import com.soldatro.application.player.goal.PractiserMotivationsView;
import com.soldatro.application.player.infrastructure.persistence.ActivityToPerformPersistenceService;
import com.soldatro.application.player.infrastructure.process.SoldaTroHubSyncAdapter;
import com.soldatro.application.player.infrastructure.process.sync.SyncTaskFlow;
import com.soldatro.application.player.infrastructure.process.sync.SyncWorkoutFlow;
import com.soldatro.application.player.profile.PractiserProfileMonitorView;
import com.soldatro.application.player.view360.Practiser360View;
import com.soldatro.core.domain.model.ToPerformActivityModel;
import com.soldatro.core.domain.model.commerce.OfferToPurchaseActivityModel;
import com.soldatro.core.domain.model.training.TestWorkoutToPerformActivityModel;
import com.soldatro.core.domain.model.training.WorkoutToPerformActivityModel;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import unnamed.InternalViewKeys;

/**
 * Cockpit job: after sign-in the dashboard shows the 360 cards with their titles and the tasks to
 * perform that a sync pass against the hub stand-in stores locally; the drawer's buttons and the
 * cards open their screens; quit asks about auto-login, and without it leads the next start to the
 * sign-in form.
 */
@RunWith(RobolectricTestRunner.class)
public class PractiserCockpitActivityTest {

	@Test
	public void dashboardShowsTheCardsAndTheSyncedTasks() throws Exception {
		// setup() takes the activity through create, start and resume, so its views and first
		// fragments exist once it returns.
		PractiserCockpitActivity cockpit = Robolectric.buildActivity(PractiserCockpitActivity.class, signInSeededPracticer()).setup().get();
		// The 360 fragment is attached on a later looper turn, so findFragmentById would still
		// return null if the test read it without polling.
		idleMainLooperUntil(() -> cockpit.getFragmentManager().findFragmentById(R.id.practiser360View) != null);

		assertShown(cockpit, PractiserDashboardView.class);
		assertTrue(cockpit.getFragmentManager().findFragmentById(R.id.practiser360View) instanceof Practiser360View);
		View heartCard = cockpit.getFragmentManager().findFragmentById(R.id.v_360_MainHR).getView();
		// Compares the exact rendered text, unit included.
		assertEquals("160 bpm", ((TextView) heartCard.findViewById(R.id.heart_rate_value)).getText().toString());
		assertNotNull(cockpit.getFragmentManager().findFragmentById(R.id.v_360_MyIMCWWeight).getView());
		// each card shows its title
		int[][] cardTitles = { { R.id.v_360_MyIMCWWeight, R.id.title_label, R.string.Practiser360View_title_weight },
				{ R.id.v_360_MainHR, R.id.section_title, R.string.Practiser360View_title_heart },
				{ R.id.myProfileInfoFragment, R.id.section_title, R.string.Practiser360View_title_fitness },
				{ R.id.v_360_PieOzoid, R.id.section_title, R.string.Practiser360View_title_goals },
				{ R.id.v_360_BarPlayerTime, R.id.section_title, R.string.Practiser360View_title_agenda } };
		// Each row holds a fragment id, the title view's id inside that fragment's view and the
		// expected string resource; both sides resolve through the same resources, so the check
		// follows the current locale.
		for (int[] card : cardTitles) {
			View title = cockpit.getFragmentManager().findFragmentById(card[0]).getView().findViewById(card[1]);
			assertEquals(cockpit.getString(card[2]), ((TextView) title).getText().toString());
		}

		// The task list has no rows until the flows run by this pass have stored them.
		runSyncPass();
		ListView tasks = (ListView) cockpit.findViewById(R.id.fragment_tasks_listview);
		Set<Class<?>> rows = new HashSet<Class<?>>();
		// rowClasses refills the same set on every poll, so the count is the number of distinct
		// item classes the adapter holds at that moment; three are needed for the three assertions
		// below.
		idleMainLooperUntil(() -> rowClasses(tasks, rows).size() >= 3);
		assertTrue(rows.toString(), rows.contains(WorkoutToPerformActivityModel.class));
		assertTrue(rows.toString(), rows.contains(TestWorkoutToPerformActivityModel.class));
		assertTrue(rows.toString(), rows.contains(OfferToPurchaseActivityModel.class));
		// The first visible child must be the generic task layout, whatever the model of that row.
		assertTrue(tasks.getChildAt(0) instanceof GenericTaskToPerformLayout);
		// a stored task updated again replaces its row
		int row = 0;
		// The loop has no bound of its own; it ends because the earlier assertion already proved a
		// workout row exists.
		while (!(tasks.getAdapter().getItem(row) instanceof WorkoutToPerformActivityModel)) {
			row++;
		}
		ActivityToPerformPersistenceService store = ServiceFactory.getActivityToPerformPersistenceService(cockpit);
		// The workout is reloaded from the store by the row's id and then written again with
		// create under that same id, so the test checks that the row at the same position takes
		// the new label rather than a second row being added.
		ToPerformActivityModel workout = store.findById(((ToPerformActivityModel) tasks.getAdapter().getItem(row)).getId());
		workout.setLabel("renamed workout");
		store.create(workout);
		// One idle pass is enough for the list to pick up the stored change.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("renamed workout", ((ToPerformActivityModel) tasks.getAdapter().getItem(row)).getLabel());

		// the dashboard shown a second time
		ListView drawer = (ListView) cockpit.findViewById(R.id.left_drawer);
		// performItemClick(null, position, id): position 1 shows the motivations view, and
		// position 0 then brings the dashboard back, whose heart card must have a view again.
		drawer.performItemClick(null, 1, 1);
		idleMainLooperUntil(() -> shown(cockpit) instanceof PractiserMotivationsView);
		drawer.performItemClick(null, 0, 0);
		idleMainLooperUntil(() -> shown(cockpit) instanceof PractiserDashboardView);
		assertShown(cockpit, PractiserDashboardView.class);
		assertNotNull(cockpit.getFragmentManager().findFragmentById(R.id.v_360_MainHR).getView());
	}

	@Test
	public void cardsAndDrawerButtonsOpenTheirScreens() throws Exception {
		PractiserCockpitActivity cockpit = Robolectric.buildActivity(PractiserCockpitActivity.class, signInSeededPracticer()).setup().get();
		idleMainLooperUntil(() -> cockpit.getFragmentManager().findFragmentById(R.id.v_360_MainHR) != null);
		// The welcome start is drained here so that each later getNextStartedActivity returns the
		// activity that a click started.
		shadowOf(cockpit).getNextStartedActivity(); // the welcome features

		// the heart card opens the profile monitor at its section, a view that is no drawer entry
		cockpit.getFragmentManager().findFragmentById(R.id.v_360_MainHR).getView().findViewById(R.id.calendar_button).performClick();
		idleMainLooperUntil(() -> shown(cockpit) instanceof PractiserProfileMonitorView);
		assertShown(cockpit, PractiserProfileMonitorView.class);
		// The heart card passes the section to show as a fragment argument under this key.
		assertEquals(InternalViewKeys.SECOND_SECTION, shown(cockpit).getArguments().getString("INTERNAL_VIEW_TOSHOW_EXTRA_KEY_NAME"));
		ListView drawer = (ListView) cockpit.findViewById(R.id.left_drawer);
		drawer.performItemClick(null, 0, 0);
		idleMainLooperUntil(() -> shown(cockpit) instanceof PractiserDashboardView);
		assertShown(cockpit, PractiserDashboardView.class);

		// first button line: preferences, store; second line: features prioritization
		GridView line1 = (GridView) drawer.getChildAt(3);
		line1.performItemClick(null, 0, 0);
		// Grid 3, position 0 starts the preferences activity, and position 1 starts the store
		// activity.
		assertEquals(PreferencesActivity.class.getName(), shadowOf(cockpit).getNextStartedActivity().getComponent().getClassName());
		line1.performItemClick(null, 1, 1);
		assertEquals(StoreViewActivity.class.getName(), shadowOf(cockpit).getNextStartedActivity().getComponent().getClassName());
		((GridView) drawer.getChildAt(4)).performItemClick(null, 0, 0);
		Intent prioritization = shadowOf(cockpit).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, prioritization.getAction());
		// Grid 4, position 0 sends an ACTION_VIEW intent whose data is the resource string itself.
		assertEquals(cockpit.getString(R.string.backoffice_features_priorization_viewid), prioritization.getDataString());
	}

	@Test
	public void quitWithoutAutoLoginShowsTheSignInFormOnTheNextStart() throws Exception {
		PractiserCockpitActivity cockpit = Robolectric.buildActivity(PractiserCockpitActivity.class, signInSeededPracticer()).setup().get();
		ListView drawer = (ListView) cockpit.findViewById(R.id.left_drawer);
		shadowOf(cockpit).getNextStartedActivity(); // the welcome features

		((GridView) drawer.getChildAt(4)).performItemClick(null, 1, 1);
		Dialog question = ShadowDialog.getLatestDialog();
		assertEquals(cockpit.getString(R.string.text_authentication_request_dialog),
				((TextView) question.findViewById(R.id.custom_dialog_content_txt)).getText().toString());
		// Cancel declines auto-login, and the cockpit finishes.
		question.findViewById(R.id.custom_dialog_button_cancel).performClick();
		assertTrue(cockpit.isFinishing());

		LoginViewActivity nextStart = startFromLauncher();
		shadowOf(Looper.getMainLooper()).idle();
		// No activity started on the next launch means sign-in was not skipped, and the form and
		// login button stay visible.
		assertNull(shadowOf(nextStart).getNextStartedActivity());
		assertEquals(View.VISIBLE, nextStart.findViewById(R.id.formField).getVisibility());
		assertEquals(View.VISIBLE, nextStart.findViewById(R.id.loginButton).getVisibility());
	}

	private static Fragment shown(PractiserCockpitActivity cockpit) {
		// The details container holds whichever view the drawer or a card last selected.
		return cockpit.getFragmentManager().findFragmentById(R.id.details);
	}

	private static void assertShown(PractiserCockpitActivity cockpit, Class<? extends Fragment> view) {
		Fragment fragment = shown(cockpit);
		// The fragment must be of the given class and already resumed, not merely attached; its
		// toString is the failure message.
		assertTrue(String.valueOf(fragment), view.isInstance(fragment) && fragment.isResumed());
	}

	private static Set<Class<?>> rowClasses(ListView list, Set<Class<?>> rows) {
		// Cleared first so the same set can be passed on every poll and holds only the current
		// rows.
		rows.clear();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.add(list.getAdapter().getItem(i).getClass());
		}
		return rows;
	}

	/**
	 * One pass of the sync adapter as the sync framework runs it; the workout and task flows it
	 * starts then run one after the other, as their IntentServices do.
	 */
	private static void runSyncPass() throws Exception {
		// Services that were started earlier are drained so that the loop below sees only the
		// services this pass starts.
		Application app = RuntimeEnvironment.getApplication();
		ShadowApplication shadowApp = shadowOf(app);
		while (shadowApp.getNextStartedService() != null) {
		}
		// The adapter is called directly with a fresh Bundle and SyncResult and a null provider
		// client.
		new SoldaTroHubSyncAdapter(app, true).onPerformSync(new Account(SEEDED_EMAIL, "com.soldatro"), new Bundle(),
				"com.soldatro.datasync.provider", null, new SyncResult());
		Set<String> toRun = new HashSet<String>();
		toRun.add(SyncWorkoutFlow.class.getName());
		toRun.add(SyncTaskFlow.class.getName());
		Intent[] started = new Intent[1];
		// Each started service is taken in start order; only the workout and task flows run, each
		// once, and any other service is dropped. The assertion fails if the queue empties before
		// both flows have started.
		while (!toRun.isEmpty()) {
			idleMainLooperUntil(() -> (started[0] = shadowApp.getNextStartedService()) != null);
			assertNotNull("the sync adapter started no flow " + toRun, started[0]);
			if (toRun.remove(started[0].getComponent().getClassName())) {
				runIntentService(started[0]);
			}
		}
	}
}
