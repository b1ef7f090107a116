/*
 * Fetches the tasks offered for sale to the account's identity that changed since the last
 * recorded sync and upserts them into the local task store, as one link of a responsibility chain.
 * performSynchronizing reads the stored date from shared preferences, posts it to the hub inside
 * an OfferToPurchaseTasksRequestMessage, and merges or creates each returned task by id. The time
 * taken just before the request becomes lastSyncDate, which updateChainLastSyncDate later writes
 * back under the same preference key. An indeterminate notification is shown while the screen is
 * on and cancelled before control passes to the next link.
 */
package com.soldatro.application.player.infrastructure.process.sync;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;

import com.aldebex.soldatro.core.technical.hub.HubConfiguration;
import com.aldebex.soldatro.core.technical.process.AbstractResponsibilityChainContributor;
import com.soldatro.application.hub.api.RequestParameterHelper;
import com.soldatro.application.player.R;
import com.soldatro.application.player.ServiceFactory;
import com.soldatro.application.player.infrastructure.persistence.TaskPersistenceService;
import com.soldatro.application.player.infrastructure.process.StatusBarNotificationID;
import com.soldatro.application.player.infrastructure.traceability.LogServiceWrapper;
import com.soldatro.application.player.notification.NotificationIconProvider;
import com.soldatro.core.domain.model.GenericActivityModel;
import com.soldatro.core.domain.model.Task;
import com.soldatro.core.domain.model.profiling.UserAccountDTO;
import com.soldatro.core.event.OfferToPurchaseTasksRequestMessage;
import com.soldatro.core.integration.SoldaTroApplication;
import com.soldatro.core.util.TimeConverter;
import com.soldatro.infrastructure.traceability.ExceptionsAndWarningsLogStrategy;
import com.soldatro.infrastructure.traceability.UserActionsLogStrategy;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

import unnamed.SyncPreferenceKeys;

public class ReceiveAllBeneficiaryTasks extends AbstractResponsibilityChainContributor {

    /**
     * Opened from SyncPreferenceKeys.FILE_NAME in private mode; holds the last sync date as text
     * in the RequestParameterHelper date format.
     */
    private SharedPreferences preferences;
    private Notification.Builder notificationBuilder;
    private Context context = null;
    private UserAccountDTO account = null;
    /**
     * Static, so it is shared by every instance and reassigned by each constructor.
     */
    private static NotificationManager notificationManager;
    /**
     * Set only after a request completes without throwing; until then it stays null and
     * updateChainLastSyncDate writes nothing.
     */
    private Date lastSyncDate = null;
    private LogServiceWrapper logService = null;

    /**
     * Both arguments are required and checked before any field is set; the icons come from
     * NotificationIconProvider with a null model.
     */
    public ReceiveAllBeneficiaryTasks(Context context, UserAccountDTO account) throws IllegalArgumentException {
	if (context == null ) {
	    throw new IllegalArgumentException("Context parameter must be defined !");
	}
	if (account == null ) {
	    throw new IllegalArgumentException("ownerOfDatasToSync parameter must not be null !");
	}
	this.context = context;
	this.account = account;
	this.logService = LogServiceWrapper.getInstance(context);
	preferences = this.context.getSharedPreferences(SyncPreferenceKeys.FILE_NAME, Context.MODE_PRIVATE);
	notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
	notificationBuilder = new Notification.Builder(this.context);
	notificationBuilder.setContentTitle(this.context.getResources().getString(R.string.all_beneficiary_tasks_notification_model_title)).setSmallIcon(NotificationIconProvider.idealSmallIconResource(this.context, (GenericActivityModel) null)).setLargeIcon(BitmapFactory.decodeResource(this.context.getResources(), NotificationIconProvider.idealLargeIconResource(this.context, (GenericActivityModel) null)))
	                   .setPriority(Notification.PRIORITY_MIN).setProgress(0, 0, true).setOngoing(false)
	                   .setTicker(this.context.getResources().getString(R.string.all_beneficiary_tasks_notification_model_ticker));
    }

    /**
     * Returns the stored date passed through TimeConverter.toMidnight, or null when the
     * preferences are missing, the key holds an empty string or the text cannot be parsed; a null
     * result goes to setModifiedAfter as is.
     */
    private Date loadLastSyncDate() {
	Date date = null;
	if (preferences != null) {
	    String persisted = preferences.getString(SyncPreferenceKeys.LAST_SYNC_DATE, "");
	    DateFormat formatter = RequestParameterHelper.getDateFormatter();
	    if (persisted != null && !persisted.equals("")) {
		try {
		    date = formatter.parse(persisted);
		    date = TimeConverter.toMidnight(date);
		} catch (ParseException e) {
		    // A malformed stored value is logged and the method returns null instead of failing
		    // the sync; the bad text stays in preferences until updateChainLastSyncDate overwrites
		    // it.
		    ExceptionsAndWarningsLogStrategy logException = new ExceptionsAndWarningsLogStrategy();
		    Map<String, String> parameters = logService.getBaseLogEvents(logException);
		    StackTraceElement[] traces = e.getStackTrace();
		    StringBuffer buffer = new StringBuffer();
		    if (traces != null && traces.length > 0) {
			for(int i =0; i < traces.length; i++) {
			    buffer.append(traces[i].toString());
			}
			parameters.put(ExceptionsAndWarningsLogStrategy.DATA.EXCEPTION_STACK.getLabel(), buffer.toString());
		    }
		    parameters.put(ExceptionsAndWarningsLogStrategy.DATA.CLASS_NAME.getLabel(), this.getClass().getName());
		    parameters.put(ExceptionsAndWarningsLogStrategy.DATA.METHOD_NAME.getLabel(), "IMPLEMENTATION PROBLEM : invalid stored date format in preferences object in implementation !");
		    logService.error(logException, logService.getBaseUniqueIdentifiers(), logService.getBaseContextLog(), parameters);
		}
	    }
	}
	return date;
    }

    @Override
    protected void updateChainLastSyncDate() {
	// When no run has completed yet, lastSyncDate is still null and the stored date is kept, so
	// the next run asks again for everything changed since the last real sync.
	if (lastSyncDate == null) {
	    return;
	}
	// Writes with the same formatter that loadLastSyncDate parses with, so the value round-trips;
	// apply() updates memory at once and saves to disk asynchronously.
	DateFormat formatter = RequestParameterHelper.getDateFormatter();
	SharedPreferences.Editor editor = this.context.getSharedPreferences(SyncPreferenceKeys.FILE_NAME, Context.MODE_PRIVATE).edit();
	editor.putString(SyncPreferenceKeys.LAST_SYNC_DATE, formatter.format(lastSyncDate));
	editor.apply();
    }

    @Override
    public void cleanResources() {
	// Cancels this link's notification and forwards the call, so one call on the first link clears
	// the whole chain.
	notificationManager.cancel(StatusBarNotificationID.ALL_BENEFICIARY_TASKS_NOTIFICATION.getID());
	if (this.getNext() != null ) {
	    this.getNext().cleanResources();
	}

    }

    @Override
    public void performSynchronizing() {
	// Without a referential id there is nothing to query, so the link hands straight over to the
	// next one without posting or cancelling its notification.
	if (account.getReferentialId() == null) {
	    performNext();
	    return;
	}

	if(isScreenOn(context)) {
	    notificationManager.notify(StatusBarNotificationID.ALL_BENEFICIARY_TASKS_NOTIFICATION.getID(), notificationBuilder.build());
	}

	UserActionsLogStrategy strategy = new UserActionsLogStrategy();
	Map<String, String> logData = logService.getBaseLogEvents(strategy);
	logData.put(UserActionsLogStrategy.DATA.ACTION_PERFORMED.getLabel(), "Start beneficiary tasks synchronizing process with SoldaTro Hub server side...");
	logService.finer(strategy, logService.getBaseUniqueIdentifiers(), logService.getBaseContextLog(), logData);

	HubConfiguration config;
	try {
	    config = new HubConfiguration(context);

	    StringBuffer _url = new StringBuffer();

	    // Yields <hub url>/services/commerce/actions/find_sale_tasks/invoke with no query string:
	    // the identity and the date travel in the POST body.
	    _url.append(config.getHubRestURL()).append("/").append("services")
		.append("/").append("commerce").append("/").append("actions")
		.append("/").append("find_sale_tasks").append("/").append("invoke");

	    // The message is keyed on the identity's referential id, not on the account's own
	    // referential id checked above.
	    OfferToPurchaseTasksRequestMessage requestMessage = new OfferToPurchaseTasksRequestMessage(this.account.getIdentity().getReferentialId());
	    requestMessage.setModifiedAfter(this.loadLastSyncDate());

	    HttpHeaders headers = config.getStandardHeaders(SoldaTroApplication.FITBOARD_PLAYER.getId());

	    HttpEntity<OfferToPurchaseTasksRequestMessage> requestEntity = new HttpEntity<OfferToPurchaseTasksRequestMessage>(requestMessage, headers);
	    ResponseEntity<OfferToPurchaseTasksRequestMessage> responseEntity = null;
	    // Taken before the exchange, so changes the server makes while the request is in flight
	    // still fall after the bound used by the next run.
	    Date previousSyncDate = TimeConverter.getNow();
	    responseEntity = config.getTemplate().exchange(_url.toString(), HttpMethod.POST, requestEntity, OfferToPurchaseTasksRequestMessage.class);

	    // The same message type comes back as the response; its found array, status and error
	    // cause decide which branch runs.
	    if (responseEntity != null && responseEntity.getBody() != null) {
		OfferToPurchaseTasksRequestMessage result = responseEntity.getBody();
		// A non-null found array, even an empty one, counts as success; the NOT_FOUND and
		// INVALID_REQUEST checks are reached only when found is null.
		if (result.getFound() != null ) {
		    TaskPersistenceService services = ServiceFactory.getTaskPersistenceService(context);
		    // Each task is looked up by its id: a local copy absorbs the incoming fields through
		    // merge and is updated, otherwise the entry is inserted. Null entries are skipped.
		    for(int i=0; i < result.getFound().length; i++) {
			Task entry = result.getFound()[i];
			if (entry != null) {
			    try {
				Task foundInLocalDatabase = services.findByRefId(entry.getId());
				if (foundInLocalDatabase != null) {
				    foundInLocalDatabase.merge(entry);
				    services.update(foundInLocalDatabase);
				} else {
				    services.create(entry);
				}
			    } catch (IllegalArgumentException e) {

				// Caught per entry, so one rejected task is logged and the loop goes on; any other
				// exception reaches the outer catch and abandons the remaining tasks.
				ExceptionsAndWarningsLogStrategy logException = new ExceptionsAndWarningsLogStrategy();
				Map<String, String> parameters = logService.getBaseLogEvents(logException);
				StackTraceElement[] traces = e.getStackTrace();
				StringBuffer buffer = new StringBuffer();
				if (traces != null && traces.length > 0) {
				    for(int x =0; x < traces.length; x++) {
					buffer.append(traces[x].toString());
				    }
				    parameters.put(ExceptionsAndWarningsLogStrategy.DATA.EXCEPTION_STACK.getLabel(), buffer.toString());
				}
				parameters.put(ExceptionsAndWarningsLogStrategy.DATA.METHOD_NAME.getLabel(), "Implementation problem because the entry task is not valid ! " + this.getClass().getName());
				parameters.put(ExceptionsAndWarningsLogStrategy.DATA.CLASS_NAME.getLabel(), this.getClass().getName());
				logService.error(logException, logService.getBaseUniqueIdentifiers(), logService.getBaseContextLog(), parameters);
			    }
			}
		    }


		    UserActionsLogStrategy successLogStrategy = new UserActionsLogStrategy();
		    Map<String, String> successLogData = logService.getBaseLogEvents(successLogStrategy);
		    // The count is the array length, which includes null or rejected entries.
		    successLogData.put(UserActionsLogStrategy.DATA.ACTION_PERFORMED.getLabel(), "End of tasks read (found: " + responseEntity.getBody().getFound().length + ") synchronized with success.");
		    logService.finer(successLogStrategy, logService.getBaseUniqueIdentifiers(), logService.getBaseContextLog(), successLogData);

		} else if (result.getStatus() == OfferToPurchaseTasksRequestMessage.Status.NOT_FOUND ) {

		    UserActionsLogStrategy lightLogStrategy = new UserActionsLogStrategy();
		    Map<String, String> lightLogData = logService.getBaseLogEvents(lightLogStrategy);
		    lightLogData.put(UserActionsLogStrategy.DATA.ACTION_PERFORMED.getLabel(), "End of tasks synchronizing process without change.");
		    logService.finer(lightLogStrategy, logService.getBaseUniqueIdentifiers(), logService.getBaseContextLog(), lightLogData);

		} else if ( result.getErrorCause() !=null && result.getErrorCause() == OfferToPurchaseTasksRequestMessage.Error.INVALID_REQUEST ) {

		    // Only INVALID_REQUEST is logged as an error; a null found with any other status and
		    // error cause passes without a log entry.
		    ExceptionsAndWarningsLogStrategy assertLog = new ExceptionsAndWarningsLogStrategy();
		    Map<String, String> logData2 = logService.getBaseLogEvents(assertLog);
		    logData2.put(ExceptionsAndWarningsLogStrategy.DATA.METHOD_NAME.getLabel(), "Implementation problem because the entry parameter were not valid ! " + responseEntity.getStatusCode().getReasonPhrase());
		    logData2.put(ExceptionsAndWarningsLogStrategy.DATA.CLASS_NAME.getLabel(), this.getClass().getName());
		    logService.error(assertLog, logService.getBaseUniqueIdentifiers(), logService.getBaseContextLog(), logData2);
		}

	    }

	    // Reached for every response that did not throw, including an empty or error body, so the
	    // next run starts from this request's time; an exception skips it and keeps the previous
	    // date.
	    lastSyncDate = previousSyncDate;

	} catch(Exception e) {
	    // Failures in the configuration, the exchange or persistence are logged here with their
	    // stack frames concatenated, and the chain still continues below.
	    ExceptionsAndWarningsLogStrategy logException = new ExceptionsAndWarningsLogStrategy();
	    Map<String, String> parameters = logService.getBaseLogEvents(logException);
	    StackTraceElement[] traces = e.getStackTrace();
	    StringBuffer buffer = new StringBuffer();
	    if (traces != null && traces.length > 0) {
		for(int i =0; i < traces.length; i++) {
		    buffer.append(traces[i].toString());
		}
		parameters.put(ExceptionsAndWarningsLogStrategy.DATA.EXCEPTION_STACK.getLabel(), buffer.toString());
	    }
	    parameters.put(ExceptionsAndWarningsLogStrategy.DATA.CLASS_NAME.getLabel(), this.getClass().getName());
	    parameters.put(ExceptionsAndWarningsLogStrategy.DATA.METHOD_NAME.getLabel(), this.getClass().getName());
	    logService.error(logException, logService.getBaseUniqueIdentifiers(), logService.getBaseContextLog(), parameters);
	}

	// Runs after every outcome of the try block, so the notification is cleared and the next link
	// always starts.
	notificationManager.cancel(StatusBarNotificationID.ALL_BENEFICIARY_TASKS_NOTIFICATION.getID());
	performNext();
    }

}
