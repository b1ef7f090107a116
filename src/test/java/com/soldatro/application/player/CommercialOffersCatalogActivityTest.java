package com.soldatro.application.player;

import static com.soldatro.application.player.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.soldatro.application.player.dashboard.task.widget.OfferToPurchaseLayout;
import com.soldatro.application.player.infrastructure.persistence.TaskPersistenceService;
import com.soldatro.application.player.infrastructure.process.sync.SyncTaskFlow;
import com.soldatro.application.player.utils.IntentFactory;
import com.soldatro.core.domain.model.Task;
import com.soldatro.core.domain.model.commerce.OfferToPurchaseActivityModel;
import com.soldatro.core.domain.model.profiling.UserAccountDTO;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Buying an offer: the dashboard's offer task opens the offers catalogue on the offer's page, the
 * purchase reported by the page through the JS bridge deletes the task; an offer without a page
 * has no button.
 */
@RunWith(RobolectricTestRunner.class)
public class CommercialOffersCatalogActivityTest {

	/** Offer task the hub holds for the seeded practicer (stubs/hub/hub-seed.json) */
	private static final String OFFER_TASK_ID = "practicer-task-offer-1";

	/** The hub stand-in's offers catalogue page */
	private static final String CATALOGUE_URL = "http://127.0.0.1:5080/web/offers/catalog?offer_id=hub-offer-0001";

	@Test
	public void theOfferTaskOpensTheCatalogueAndTheReportedPurchaseDeletesIt() throws Exception {
		Intent cockpitIntent = signInSeededPracticer();
		UserAccountDTO practicer = (UserAccountDTO) cockpitIntent.getSerializableExtra("PracticerUserAccount");
		Application app = RuntimeEnvironment.getApplication();
		TaskPersistenceService tasks = ServiceFactory.getTaskPersistenceService(app);
		// The sync's task flow brings the hub's offer task, as the sync adapter starts it.
		Intent syncIntent = new Intent(app, SyncTaskFlow.class).putExtra("PracticerUserAccount", practicer);
		// The service is built and onStartCommand is called by hand, then the test waits until the
		// offer task shows up in the local store.
		Robolectric.buildService(SyncTaskFlow.class, syncIntent).create().get().onStartCommand(syncIntent, 0, 1);
		idleMainLooperUntil(() -> tasks.findByRefId(OFFER_TASK_ID) != null);
		// The stored offer's label and presentation URL, both set by the hub, drive the row lookup
		// and the URL check below.
		OfferToPurchaseActivityModel offer = (OfferToPurchaseActivityModel) tasks.findByRefId(OFFER_TASK_ID).getActivity();
		// An offer without a page, stored through the app's own data source.
		String noPageLabel = "Offer without page " + System.nanoTime();
		tasks.create(offerTask(practicer, noPageLabel));

		PractiserCockpitActivity cockpit = Robolectric.buildActivity(PractiserCockpitActivity.class, cockpitIntent).setup().get();
		ListView taskList = (ListView) cockpit.findViewById(R.id.fragment_tasks_listview);
		// rows[0] is the hub offer, which has a page, and rows[1] is the offer without one; the
		// wait ends only when both rows are found.
		OfferToPurchaseLayout[] rows = new OfferToPurchaseLayout[2];
		idleMainLooperUntil(() -> (rows[0] = offerRow(taskList, offer.getLabel())) != null && (rows[1] = offerRow(taskList, noPageLabel)) != null);
		// The locally built offer sets no presentation, so its purchase button must be hidden.
		assertEquals(View.GONE, rows[1].findViewById(R.id.purchase_button).getVisibility());
		assertEquals(View.VISIBLE, rows[0].findViewById(R.id.purchase_button).getVisibility());

		rows[0].findViewById(R.id.purchase_button).performClick();
		// The catalogue intent started by the click is taken from the cockpit's shadow and used to
		// build the activity.
		CommercialOffersCatalogActivity catalogue = Robolectric.buildActivity(CommercialOffersCatalogActivity.class,
				shadowOf(cockpit).getNextStartedActivity()).setup().get();
		WebView webView = (WebView) catalogue.findViewById(R.id.commercialOffersWebView);
		assertEquals(offer.getOfferPresentation().toString(), shadowOf(webView).getLastLoadedUrl());
		assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("http://127.0.0.1:5080/web/offers/catalog"));

		// The hub's page reports the purchase through the bridge.
		String subscriptionId = "test-subscription-" + System.nanoTime();
		// The bridge is registered under the name Android, and its method is called by name
		// through reflection, as the page's JavaScript would call it.
		Object bridge = shadowOf(webView).getJavascriptInterface("Android");
		bridge.getClass().getMethod("finalizedSubscription", String.class).invoke(bridge, subscriptionId);
		// Runs the work posted by the bridge call before the results are checked.
		shadowOf(Looper.getMainLooper()).idle();

		// A reported purchase deletes the offer task from the local store.
		assertNull(tasks.findByRefId(OFFER_TASK_ID));
		assertEquals(Activity.RESULT_OK, shadowOf(catalogue).getResultCode());
		// The subscription id from the page is returned to the caller as
		// SubscriptionReferentialId.
		assertEquals(subscriptionId, shadowOf(catalogue).getResultIntent().getStringExtra("SubscriptionReferentialId"));
	}

	@Test
	public void aPageOfAnotherDomainCannotFinalizeTheSubscription() throws Exception {
		Intent cockpitIntent = signInSeededPracticer();
		UserAccountDTO practicer = (UserAccountDTO) cockpitIntent.getSerializableExtra("PracticerUserAccount");
		Application app = RuntimeEnvironment.getApplication();
		TaskPersistenceService tasks = ServiceFactory.getTaskPersistenceService(app);
		Task task = offerTask(practicer, "Offer " + System.nanoTime());
		tasks.create(task);
		CommercialOffersCatalogActivity catalogue = Robolectric.buildActivity(CommercialOffersCatalogActivity.class,
				IntentFactory.getOfferSelectionViewIntent(app, CATALOGUE_URL, task.getId(), practicer)).setup().get();
		WebView webView = (WebView) catalogue.findViewById(R.id.commercialOffersWebView);

		// The catalogue links to a page of another domain, which calls the bridge.
		shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://other.example.org/offers");
		// The bridge is called after navigation to a foreign domain, so the finalize must not take
		// effect.
		Object bridge = shadowOf(webView).getJavascriptInterface("Android");
		bridge.getClass().getMethod("finalizedSubscription", String.class).invoke(bridge, "foreign-subscription");
		shadowOf(Looper.getMainLooper()).idle();

		// The task must stay, and the activity's result must remain CANCELED.
		assertNotNull(tasks.findByRefId(task.getId()));
		assertEquals(Activity.RESULT_CANCELED, shadowOf(catalogue).getResultCode());
	}

	@Test
	public void backReturnsToThePreviousPageOfTheCatalogue() throws Exception {
		UserAccountDTO practicer = (UserAccountDTO) signInSeededPracticer().getSerializableExtra("PracticerUserAccount");
		CommercialOffersCatalogActivity catalogue = Robolectric.buildActivity(CommercialOffersCatalogActivity.class,
				IntentFactory.getOfferSelectionViewIntent(RuntimeEnvironment.getApplication(), CATALOGUE_URL, null, practicer)).setup().get();
		WebView webView = (WebView) catalogue.findViewById(R.id.commercialOffersWebView);
		// The user goes on from the catalogue to another of its pages.
		shadowOf(webView).pushEntryToHistory(CATALOGUE_URL);
		// The second entry differs only in its offer id, so going back must land on CATALOGUE_URL.
		shadowOf(webView).pushEntryToHistory(CATALOGUE_URL.replace("hub-offer-0001", "hub-offer-0002"));

		// Back reaches the activity as a key-down event, which has to step back in the WebView
		// history.
		catalogue.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

		assertEquals(CATALOGUE_URL, webView.getUrl());
	}

	private static OfferToPurchaseLayout offerRow(ListView taskList, String label) {
		// A missing list or adapter means the tasks are not loaded yet; null keeps the caller's
		// wait going.
		if (taskList != null && taskList.getAdapter() != null) {
			for (int i = 0; i < taskList.getAdapter().getCount(); i++) {
				// The adapter is asked for each row with no view to reuse, and the row is matched
				// by its type and label.
				View row = taskList.getAdapter().getView(i, null, taskList);
				if (row instanceof OfferToPurchaseLayout
						&& label.equals(((TextView) row.findViewById(R.id.label_view)).getText().toString())) {
					return (OfferToPurchaseLayout) row;
				}
			}
		}
		return null;
	}

	private static Task offerTask(UserAccountDTO practicer, String label) {
		OfferToPurchaseActivityModel offer = new OfferToPurchaseActivityModel();
		offer.setLabel(label);
		offer.setPracticerPersonReferentialId(practicer.getIdentity().getReferentialId());
		offer.setAt(new Date());
		offer.setPlanedAt(new Date());
		Task task = new Task();
		task.setId("test-task-offer-" + System.nanoTime());
		task.setStatus(Task.Status.TODO);
		task.setLastUpgrade(new Date());
		task.setActivity(offer);
		return task;
	}
}
