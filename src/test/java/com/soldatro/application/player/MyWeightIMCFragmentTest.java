/*
 * Follows a weight entered in WeightIssueDialog on the cockpit's weight card out to a running
 * Firebase and RabbitMQ. Before each test the class binds a queue of its own to the process
 * exchange and reads the seeded weight through a fresh Firebase connection. After each test it
 * writes the seeded weight back, waits until the server holds it again, and closes the broker
 * connection. The main test traces one value onto the card labels, back from a new Firebase read,
 * onto the queue, and out of the app's weight events queue. The other tests cover a refused value,
 * a dialog opened without a recorded weight, and two classes of the chart library. The setup runs
 * for every test, so even the chart tests need the broker and Firebase to answer.
 */
package com.soldatro.application.player;

import static com.soldatro.application.player.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;

import com.firebase.client.Config;
import com.firebase.client.Firebase;
import com.firebase.client.core.Path;
import com.firebase.client.core.RepoManager;
import com.firebase.client.utilities.Utilities;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.GetResponse;
import com.soldatro.application.player.core.event.WeightIssueEvent;
import com.soldatro.application.player.dialog.WeightIssueDialog;
import com.soldatro.application.player.infrastructure.persistence.QueuePersistenceService;
import com.soldatro.application.player.utils.IntentFactory;
import com.soldatro.application.player.view360.MyWeightIMCFragment;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.TChart;
import com.talverex.teechart.styles.Calendar;

import java.nio.charset.StandardCharsets;
import java.text.DateFormatSymbols;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Weight job: on the dashboard's weight card the signed-in practicer enters a new weight in
 * WeightIssueDialog; the card shows it, Firebase keeps it in the practicer's account and the
 * weight change is published to the RabbitMQ `process` exchange (local hosts of stubs/hosts.sh).
 */
@RunWith(RobolectricTestRunner.class)
public class MyWeightIMCFragmentTest {

	/**
	 * Firebase path of the seeded account's current weight; its parent also holds lastLocalUpdate.
	 */
	private static final String IDENTITY_PATH = "Users/practicer-uid-1/userAccount/identity/currentWeight";

	private Connection brokerConnection;
	private Channel brokerChannel;
	private String queue;

	private Firebase storedWeight;
	private Object seededWeight;
	private Object seededLastUpdate;

	@Before
	public void bindOwnQueueAndReadSeededWeight() throws Exception {
		// Built with the library's defaults, with no host or credentials set here.
		ConnectionFactory factory = new ConnectionFactory();
		brokerConnection = factory.newConnection();
		brokerChannel = brokerConnection.createChannel();
		// A server-named queue that belongs to this connection alone and is deleted with it, so
		// test runs never share messages.
		queue = brokerChannel.queueDeclare().getQueue();
		// On a topic exchange the binding key # matches any routing key, so every message the
		// exchange routes is also copied to this queue.
		brokerChannel.queueBind(queue, "process", "#");

		// The Firebase client needs the Android context before any reference is built.
		Firebase.setAndroidContext(org.robolectric.RuntimeEnvironment.getApplication());
		storedWeight = freshFirebase(IDENTITY_PATH);
		// The seeded values are kept to be written back after the test; they are null when the
		// path holds nothing.
		seededWeight = readOnce(storedWeight);
		seededLastUpdate = readOnce(storedWeight.getParent().child("lastLocalUpdate"));
	}

	@After
	public void restoreSeededWeightAndCloseQueue() throws Exception {
		// With no weight seeded there is nothing to write back.
		if (seededWeight != null) {
			// Same connection, so the date is written before the weight that is awaited
			storedWeight.getParent().child("lastLocalUpdate").setValue(seededLastUpdate);
			storedWeight.setValue(seededWeight);
			// Waits until a new connection reads the seeded weight back from the server, so the
			// next test starts from the seed.
			idleMainLooperUntil(() -> seededWeight.equals(readOnceQuietly(freshFirebase(IDENTITY_PATH))));
		}
		// Closing the connection also drops the queue declared on it.
		brokerConnection.close();
	}

	@Test
	public void newWeightIsShownStoredAndPublished() throws Exception {
		WeightIssueDialog weightDialog = openWeightDialogFromTheCard();
		// Set by openWeightDialogFromTheCard while it searched for the card.
		MyWeightIMCFragment card = weightCard;
		// A weight no other run writes, within the field's 5 characters: 60.00 to 68.99 kg
		double newWeight = 60 + (System.nanoTime() % 900) / 100d;
		String entered = String.valueOf(newWeight);

		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.coaching_interview_question_weight_issue_answer_answerView)).setText(entered);
		// An accepted weight closes the dialog and finishes its activity, as the next two
		// assertions check.
		dialog.findViewById(R.id.custom_dialog_view_positiveButton).performClick();

		assertFalse(dialog.isShowing());
		assertTrue(weightDialog.isFinishing());

		// Shown on the card, with the BMI from 180 cm
		TextView weightLabel = (TextView) card.getView().findViewById(R.id.label_my_weight);
		TextView bmiLabel = (TextView) card.getView().findViewById(R.id.label_my_bmi);
		// DecimalFormat ##.## keeps at most two decimals and drops trailing zeros: 64.37 kg shows
		// as 64.37, and its BMI, 64.37 / 3.24 ≈ 19.867, shows as 19.87. The label is updated
		// asynchronously, hence the wait.
		idleMainLooperUntil(() -> weightLabel.getText().toString().startsWith(new java.text.DecimalFormat("##.##").format(newWeight) + " "));
		assertEquals(new java.text.DecimalFormat("##.##").format(newWeight) + " " + card.getString(R.string.label__weight_values_units), weightLabel.getText().toString());
		assertEquals(card.getString(R.string.Practiser360View_label__BMI_label) + " " + new java.text.DecimalFormat("##.##").format(newWeight / (1.8 * 1.8)),
				bmiLabel.getText().toString());

		// Stored in the practicer's account (a fresh Firebase connection reads the server's value)
		Object[] stored = new Object[1];
		idleMainLooperUntil(() -> Double.valueOf(newWeight).equals(toDouble(stored[0] = readOnceQuietly(freshFirebase(IDENTITY_PATH)))));
		assertEquals(newWeight, toDouble(stored[0]), 0.0001);

		// Published to the process exchange
		AtomicReference<GetResponse> message = new AtomicReference<>();
		idleMainLooperUntil(() -> {
			try {
				// Auto-ack removes each polled message, so messages without the entered value are
				// dropped while the loop waits for the right one.
				GetResponse response = brokerChannel.basicGet(queue, true);
				if (response != null && new String(response.getBody(), StandardCharsets.UTF_8).contains(entered)) {
					message.set(response);
				}
			} catch (java.io.IOException e) {
				// BooleanSupplier cannot throw IOException, so it is rethrown unchecked and fails
				// the test.
				throw new IllegalStateException(e);
			}
			return message.get() != null;
		});
		assertNotNull("no weight change received from the process exchange", message.get());
		String body = new String(message.get().getBody(), StandardCharsets.UTF_8);
		// The weight change goes out under routing key mpp1.1 as UTF-8 JSON that names the seeded
		// account.
		assertEquals("mpp1.1", message.get().getEnvelope().getRoutingKey());
		assertTrue(body, body.contains(SEEDED_ACCOUNT_REFERENTIAL_ID));
		assertEquals("application/json; charset=UTF-8", message.get().getProps().getContentType());

		// Sent, so no longer queued
		QueuePersistenceService weightEvents = ServiceFactory.getWeightEventsQueuePersistanceService(weightDialog);
		// Sending removes the event from the app's persisted queue; the wait allows that removal
		// to come after the message is seen on the broker.
		idleMainLooperUntil(() -> weightEvents.getAll().isEmpty());
		assertTrue(weightEvents.getAll().isEmpty());
	}

	@Test
	public void refusedWeightKeepsTheDialogOpenWithTheErrorOnItsField() throws Exception {
		WeightIssueDialog weightDialog = openWeightDialogFromTheCard();

		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText field = (EditText) dialog.findViewById(R.id.coaching_interview_question_weight_issue_answer_answerView);
		// Zero is refused: the error goes on the field and the dialog stays open.
		field.setText("0");
		dialog.findViewById(R.id.custom_dialog_view_positiveButton).performClick();

		assertTrue(dialog.isShowing());
		assertFalse(weightDialog.isFinishing());
		// String.valueOf turns a null error into the text null, so a missing error fails the
		// comparison instead of throwing.
		assertEquals(weightDialog.getString(com.aldebex.soldatro.fitboard.core.R.string.weight_measurement_error), String.valueOf(field.getError()));
	}



	@Test
	public void weightDialogOpensWithAnEmptyFieldWhenNoWeightIsRecordedYet() throws Exception {
		// The event carries a null weight, and the intent comes straight from IntentFactory, with
		// no sign-in and no card.
		Intent weightIssueIntent = IntentFactory.getWeightIssueViewIntent(new WeightIssueEvent(SEEDED_ACCOUNT_REFERENTIAL_ID, null));

		Robolectric.buildActivity(WeightIssueDialog.class, weightIssueIntent).setup();

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		EditText field = (EditText) dialog.findViewById(R.id.coaching_interview_question_weight_issue_answer_answerView);
		assertEquals("", field.getText().toString());
		// The field has no hint either, so no earlier value is suggested.
		assertNull(field.getHint());
	}

	@Test
	public void aChartRectangleIntersectedInPlaceKeepsTheOverlapOnly() {
		Rectangle rectangle = new Rectangle(0, 0, 10, 10);

		// The rectangles span 0 to 10 and 5 to 15 on each axis; in place, the first shrinks to
		// their overlap, 5 to 10, which is origin 5 and size 5.
		rectangle.intersect(new Rectangle(5, 5, 10, 10));

		assertEquals(5, rectangle.x);
		assertEquals(5, rectangle.y);
		assertEquals(5, rectangle.width);
		assertEquals(5, rectangle.height);
	}

	@Test
	public void aCalendarChartOffersTheTwelveMonthsInItsPopupMenu() {
		Calendar calendar = new Calendar(new TChart(org.robolectric.RuntimeEnvironment.getApplication()).getChart());

		Menu months = calendar.getPopupMenu();

		assertEquals(12, months.size());
		// The first menu item is January's name in the default locale, as DateFormatSymbols gives
		// it.
		assertEquals(new DateFormatSymbols().getMonths()[0], months.getItem(0).getTitle().toString());
	}

	/**
	 * Written by openWeightDialogFromTheCard and read by the test that follows a weight onto the
	 * card; it stays null until the card is found.
	 */
	private MyWeightIMCFragment weightCard;

	/**
	 * Signs in, opens the cockpit with its dashboard and taps the weight card's store button.
	 */
	private WeightIssueDialog openWeightDialogFromTheCard() throws Exception {
		Intent cockpitIntent = signInSeededPracticer();
		PractiserCockpitActivity cockpit = Robolectric.buildActivity(PractiserCockpitActivity.class, cockpitIntent).setup().get();
		// The card may appear only after the cockpit has finished loading, so the search repeats
		// while the main looper runs.
		idleMainLooperUntil(() -> (weightCard = findWeightCard(cockpit)) != null);
		assertNotNull("the dashboard shows no weight card", weightCard);

		weightCard.getView().findViewById(R.id.store_weight_image_button).performClick();
		Intent weightIssueIntent = shadowOf(cockpit).getNextStartedActivity();
		assertNotNull("the store button opens nothing", weightIssueIntent);
		// Resolving through the package manager checks that the manifest sends this intent to
		// WeightIssueDialog, not merely that some activity was started.
		ResolveInfo target = cockpit.getPackageManager().resolveActivity(weightIssueIntent, 0);
		assertEquals(WeightIssueDialog.class.getName(), target.activityInfo.name);

		WeightIssueDialog weightDialog = Robolectric.buildActivity(WeightIssueDialog.class, weightIssueIntent).setup().get();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		return weightDialog;
	}

	private static MyWeightIMCFragment findWeightCard(PractiserCockpitActivity cockpit) {
		// Each top-level fragment is searched with all its children before the next one is tried.
		for (Fragment top : cockpit.getFragmentManager().getFragments()) {
			MyWeightIMCFragment card = search(top);
			if (card != null) {
				return card;
			}
		}
		return null;
	}

	private static MyWeightIMCFragment search(Fragment fragment) {
		if (fragment instanceof MyWeightIMCFragment) {
			return (MyWeightIMCFragment) fragment;
		}
		// Children sit in each fragment's own child fragment manager, so the search recurses into
		// them depth first and returns the first card it finds.
		for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
			MyWeightIMCFragment card = search(child);
			if (card != null) {
				return card;
			}
		}
		return null;
	}

	/**
	 * A reference on its own connection, whose cache holds nothing the app wrote.
	 */
	private static Firebase freshFirebase(String path) {
		String url = new com.aldebex.soldatro.core.technical.hub.HubConfiguration(org.robolectric.RuntimeEnvironment.getApplication())
				.getCollaborationDatabaseURL();
		// A new Config given to getRepo keeps this repo apart from the one the app writes through,
		// so a read has to come from the server.
		return new Firebase(RepoManager.getRepo(new Config(), Utilities.parseUrl(url).repoInfo), new Path(path));
	}

	private static Object readOnceQuietly(Firebase ref) {
		try {
			// Wraps InterruptedException so the read can be called from a BooleanSupplier lambda.
			return readOnce(ref);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Double toDouble(Object value) {
		// Null for a missing or non-numeric value.
		return value instanceof Number ? ((Number) value).doubleValue() : null;
	}
}
