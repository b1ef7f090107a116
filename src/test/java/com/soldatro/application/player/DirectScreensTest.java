/*
 * Drives the app under Robolectric from a signed-in cockpit into screens opened one after another,
 * and checks that each one builds and shows its title, sections, tabs or dialog. Sign-in comes
 * from JobTestSupport, which returns the cockpit intent. A click on a grid line or section puts an
 * intent on the shadow's queue of started activities, nextStarted takes it from there, and the
 * test builds the named activity from that intent. The two calendar tests feed CalendarWidget from
 * providers written in the test and read its grid adapter by cell index. The private helpers find
 * the drawer's button line, read the custom action bar title and search a view tree for a
 * drawable.
 */
package com.soldatro.application.player;

import static com.soldatro.application.player.JobTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.aldebex.soldatro.core.CalendarContentsProvider;
import com.aldebex.soldatro.core.PublishProcessStatusActivity;
import com.aldebex.soldatro.fitboard.core.bo.training.TrainingSessionDTO;
import com.soldatro.application.player.core.bo.ViewModel;
import com.soldatro.application.player.utils.IntentFactory;
import com.soldatro.application.player.widget.CalendarWidget;
import com.soldatro.core.domain.model.profiling.UserAccountDTO;

import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The screens a signed-in practicer opens beside the cockpit's sub views: the store (from the
 * cockpit drawer's first button line) with its training and accessories sections, the preferences,
 * the heart rate workout view and the publishing status screen; and the calendar widget's day cells.
 */
@RunWith(RobolectricTestRunner.class)
public class DirectScreensTest {

	@Test
	public void signedInPracticerOpensEachScreen() throws Exception {
		// Waits on the main looper until the login screen starts the cockpit; the intent carries
		// the practicer under the PracticerUserAccount extra read next.
		Intent cockpitIntent = signInSeededPracticer();
		UserAccountDTO practicer = (UserAccountDTO) cockpitIntent.getSerializableExtra("PracticerUserAccount");
		PractiserCockpitActivity cockpit = Robolectric.buildActivity(PractiserCockpitActivity.class, cockpitIntent).setup().get();

		// The drawer's first button line: preferences, then store
		ListView drawer = (ListView) cockpit.findViewById(R.id.left_drawer);
		// The line is found by what its first button opens, not by its position, because the
		// drawer's positions also count header rows; null means no line starts with the
		// preferences screen.
		GridView firstLine = buttonLine(drawer, PreferencesActivity.class);
		assertNotNull("the first button line is not in the drawer", firstLine);
		// Position 0 opens preferences and position 1 opens the store. nextStarted drops each
		// intent it passes over, so the preferences intent is taken before the store click;
		// otherwise a later search for it would have already skipped it.
		firstLine.performItemClick(null, 0, 0);
		Intent preferencesIntent = nextStarted(cockpit, PreferencesActivity.class);
		firstLine.performItemClick(null, 1, 1);
		Intent storeIntent = nextStarted(cockpit, StoreViewActivity.class);

		// Only built and set up: the check is that the preferences screen starts from this intent
		// without throwing.
		Robolectric.buildActivity(PreferencesActivity.class, preferencesIntent).setup();

		StoreViewActivity store = Robolectric.buildActivity(StoreViewActivity.class, storeIntent).setup().get();
		// The store gets the same practicer the cockpit got, compared by referential id rather
		// than by object.
		assertEquals(practicer.getReferentialId(), ((UserAccountDTO) storeIntent.getSerializableExtra("PracticerUserAccount")).getReferentialId());
		assertEquals(store.getString(R.string.title_workout_my_store), actionBarTitle(store));
		// The section grid is the first child of the container; its items are ViewModels whose
		// label resources name the two sections in this order.
		GridView sections = (GridView) ((ViewGroup) store.findViewById(R.id.layout_section_container)).getChildAt(0);
		assertEquals(2, sections.getAdapter().getCount());
		assertEquals(R.string.title_store_training, ((ViewModel) sections.getAdapter().getItem(0)).getLabelResId());
		assertEquals(R.string.title_store_accessories, ((ViewModel) sections.getAdapter().getItem(1)).getLabelResId());

		sections.performItemClick(null, 0, 0);
		StoreTrainingViewActivity training = Robolectric
				.buildActivity(StoreTrainingViewActivity.class, nextStarted(store, StoreTrainingViewActivity.class)).setup().get();
		ActionBar tabs = training.getActionBar();
		assertEquals(ActionBar.NAVIGATION_MODE_TABS, tabs.getNavigationMode());
		// Tab navigation with six tabs; the first tab's fragment is registered under its label in
		// lower case, which is the tag findFragmentByTag looks up.
		assertEquals(6, tabs.getTabCount());
		assertEquals(training.getString(R.string.menu_store_training_program_home), tabs.getTabAt(0).getText());
		assertNotNull(training.getFragmentManager().findFragmentByTag(
				training.getString(R.string.menu_store_training_program_home).toLowerCase()));

		sections.performItemClick(null, 1, 1);
		StoreAccessoringViewActivity accessories = Robolectric
				.buildActivity(StoreAccessoringViewActivity.class, nextStarted(store, StoreAccessoringViewActivity.class)).setup().get();
		assertEquals(accessories.getString(R.string.title_store_accessories), actionBarTitle(accessories));

		// Built straight from IntentFactory with the cockpit as context, rather than through a
		// click.
		HeartRatePKIWorkoutViewActivity heartRate = Robolectric.buildActivity(HeartRatePKIWorkoutViewActivity.class,
				IntentFactory.getHeartRatePKIWorkoutViewIntent(cockpit, practicer)).setup().get();
		assertEquals(heartRate.getString(R.string.menu_workouts), actionBarTitle(heartRate));
		// A click on the graph container opens the daily history as a dialog, read back as the
		// latest dialog Robolectric recorded.
		heartRate.findViewById(R.id.heartrate_pki_graph_container).performClick();
		Dialog dailyHistory = ShadowDialog.getLatestDialog();
		assertTrue(dailyHistory.isShowing());
		// The whole decor view tree is searched, since the chart's image may sit at any depth.
		assertTrue("the chart is not shown", showsImage(dailyHistory.getWindow().getDecorView(), R.drawable.stacked_bar_chart));

		PublishProcessStatusActivity publishStatus = Robolectric.buildActivity(PublishProcessStatusActivity.class,
				new Intent(cockpit, PublishProcessStatusActivity.class)).setup().get();
		// Not finishing right after setup shows the status screen stays open when started with its
		// class alone and no extras.
		assertFalse(publishStatus.isFinishing());
	}

	@Test
	public void aRecycledCalendarDayCellLosesTheContentsOfItsEarlierDay() {
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		CalendarWidget calendar = new CalendarWidget(screen);
		// Days of the previous month fill the cells before the 1st: four of them here, so the 1st
		// is cell 4, the 10th cell 4 + 9 = 13 and the 11th cell 14.
		calendar.setDefaultDate(new GregorianCalendar(2024, GregorianCalendar.MARCH, 1));
		calendar.setContentsProvider(new CalendarContentsProvider() {
			public TrainingSessionDTO getNextFirstMonthlyWorkout(int month, int year) { return null; }
			public TrainingSessionDTO getLastPreviousMonthlyWorkout(int month, int year) { return null; }
			// Contents for one month only, with key 10 mapped to a text; every other month gets
			// null, so the 10th is the only day with something to pass on.
			public Map<Integer, Object> findMonthlyContents(int year, int month) { return year == 2024 && month == GregorianCalendar.MARCH ? Collections.<Integer, Object>singletonMap(10, "workout of the 10th") : null; }
			public Map<Integer, Object> findMonthlyWorkoutsWithHealthProblemsOrPhysicalFeelingNotification(int year, int month) { return null; }
		});
		Object[] selected = new Object[1];
		// The listener records what a day click passes; the one-slot array lets the lambda write
		// to it.
		calendar.setDateSelectListener(content -> selected[0] = content);
		GridView grid = (GridView) calendar.findViewById(R.id.calendar_grid);
		// The grid opens on Monday 26 February: 10 March is cell 13, 11 March cell 14.
		View tenth = grid.getAdapter().getView(13, null, grid);
		tenth.performClick();
		assertEquals("workout of the 10th", selected[0]);
		// Cleared so the next assertion sees only what the second click passes.
		selected[0] = null;

		// The 10th's view goes back in as convertView, the way a scrolling GridView reuses a cell;
		// bound to the 11th, it must no longer hold the 10th's content.
		View eleventh = grid.getAdapter().getView(14, tenth, grid);
		eleventh.performClick();

		// Holds whether the listener ran with null content or did not run at all.
		assertNull(selected[0]);
	}

	@Test
	public void theCalendarMovesToAMonthOfSixWeeksAndKeepsTheDefaultDate() {
		CalendarWidget calendar = new CalendarWidget(Robolectric.buildActivity(Activity.class).setup().get());
		GregorianCalendar defaultDate = new GregorianCalendar(2025, GregorianCalendar.FEBRUARY, 10);
		calendar.setDefaultDate(defaultDate);
		// The forward button moves the display from the default date's month to the next one.
		calendar.findViewById(R.id.top_navigation_forward_button).performClick();

		// The Calendar passed in still reads its own month after navigation, so moving the display
		// leaves the caller's object as it was.
		assertEquals(GregorianCalendar.FEBRUARY, defaultDate.get(GregorianCalendar.MONTH));
		// March 2025 opens on Monday 24 February and starts on a Saturday: 31 March is cell 35.
		GridView grid = (GridView) calendar.findViewById(R.id.calendar_grid);
		// Five days of the previous month fill cells 0 to 4, the 1st is cell 5 and the 31st is
		// cell 5 + 30 = 35, so the grid needs a sixth row, cells 35 to 41. Items are Dates,
		// compared at midnight through getTime.
		assertEquals(new GregorianCalendar(2025, GregorianCalendar.MARCH, 31).getTime(), grid.getAdapter().getItem(35));
	}

	/** The next activity the given one started towards the given class, skipping the others */
	private static Intent nextStarted(Activity from, Class<? extends Activity> to) {
		Intent started;
		// getNextStartedActivity removes each intent it returns, so intents for other classes
		// passed on the way are gone for later calls.
		while ((started = shadowOf(from).getNextStartedActivity()) != null) {
			if (to.getName().equals(started.getComponent().getClassName())) {
				return started;
			}
		}
		// Reached when the queue runs out without a match; the AssertionError fails the test as a
		// JUnit assert would.
		throw new AssertionError(to.getSimpleName() + " was not started");
	}

	/** The button line of the drawer list whose first button opens the given screen */
	private static GridView buttonLine(ListView drawer, Class<? extends Activity> firstButtonScreen) {
		// The cast shows the list is wrapped for headers or footers, whose rows count in getCount
		// and in the positions.
		HeaderViewListAdapter adapter = (HeaderViewListAdapter) drawer.getAdapter();
		for (int position = 0; position < adapter.getCount(); position++) {
			// No convertView is passed, so each position gets a fresh view; only grid rows with at
			// least one button reach the class check.
			View item = adapter.getView(position, null, drawer);
			if (item instanceof GridView && ((GridView) item).getAdapter().getCount() > 0
					&& firstButtonScreen.equals(((ViewModel) ((GridView) item).getAdapter().getItem(0)).getViewClass())) {
				return (GridView) item;
			}
		}
		// Null when no line matches, for the caller's assertNotNull to report.
		return null;
	}

	private static String actionBarTitle(Activity activity) {
		// The title is read from a TextView inside the action bar's custom view; a screen without
		// that custom view makes this throw.
		return ((TextView) activity.getActionBar().getCustomView().findViewById(R.id.action_bar_title)).getText().toString();
	}

	private static boolean showsImage(View view, int drawableResId) {
		// A shadow drawable remembers the resource it was loaded from, which is how an image is
		// matched to a drawable id.
		if (view instanceof ImageView && ((ImageView) view).getDrawable() != null
				&& shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == drawableResId) {
			return true;
		}
		// Depth-first search that stops at the first child subtree holding the image.
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				if (showsImage(group.getChildAt(i), drawableResId)) {
					return true;
				}
			}
		}
		return false;
	}
}
