/*
 * Pulls every assistance contract delivered to the account from the hub with one GET and upserts
 * each one into the local store, as one link of a responsibility chain. performSynchronizing shows
 * an indeterminate status-bar notification while the screen is on, builds and sends the request,
 * then merges contracts already stored under the same id and creates the rest. Whatever the
 * outcome, the notification is cancelled and control passes to the next link through performNext,
 * and cleanResources cancels the same notification down the chain. No sync date is kept, so every
 * run asks for the full list.
 */
package com.soldatro.application.player.infrastructure.process.sync;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;

import com.aldebex.soldatro.core.technical.hub.HubConfiguration;
import com.aldebex.soldatro.core.technical.process.AbstractResponsibilityChainContributor;
import com.soldatro.application.hub.api.AgreementGateway;
import com.soldatro.application.player.R;
import com.soldatro.application.player.ServiceFactory;
import com.soldatro.application.player.infrastructure.persistence.AssistanceContractPersistenceService;
import com.soldatro.application.player.infrastructure.process.StatusBarNotificationID;
import com.soldatro.application.player.infrastructure.traceability.LogServiceWrapper;
import com.soldatro.core.domain.model.agreement.AssistanceContract;
import com.soldatro.core.domain.model.profiling.UserAccountDTO;
import com.soldatro.core.integration.SoldaTroApplication;
import com.soldatro.infrastructure.traceability.ExceptionsAndWarningsLogStrategy;
import com.soldatro.infrastructure.traceability.UserActionsLogStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

public class ReceiveAllBeneficiaryAssistanceContracts extends
	AbstractResponsibilityChainContributor {

    /**
     * Built once in the constructor and turned into a Notification on each run that finds the
     * screen on; the progress setting (0, 0, true) gives an indeterminate bar with no percentage.
     */
    private Notification.Builder notificationBuilder;
    private Context context = null;
    private UserAccountDTO account = null;
    /**
     * Static, so it is shared by every instance and reassigned by each constructor; cleanResources
     * and performSynchronizing depend on a constructor having run first.
     */
    private static NotificationManager notificationManager;
    private LogServiceWrapper logService = null;

    /**
     * Both arguments are required: a null context or account throws IllegalArgumentException
     * before any field is set. The notification is PRIORITY_MIN and not ongoing, so the user can
     * dismiss it.
     */
    public ReceiveAllBeneficiaryAssistanceContracts(Context context, UserAccountDTO account) throws IllegalArgumentException {
	if (context == null ) {
	    throw new IllegalArgumentException("Context parameter must be defined !");
	}
	if (account == null ) {
	    throw new IllegalArgumentException("ownerOfDatasToSync parameter must not be null !");
	}
	this.context = context;
	this.account = account;
	this.logService = LogServiceWrapper.getInstance(context);
	notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
	notificationBuilder = new Notification.Builder(this.context);
	notificationBuilder.setContentTitle(this.context.getResources().getString(R.string.all_beneficiary_assistance_contracts_notification_model_title)).setSmallIcon(R.drawable.logo24).setLargeIcon(BitmapFactory.decodeResource(this.context.getResources(), R.drawable.logo))
	                   .setPriority(Notification.PRIORITY_MIN).setProgress(0, 0, true).setOngoing(false)
	                   .setTicker(this.context.getResources().getString(R.string.all_beneficiary_assistance_contracts_notification_model_ticker));
    }

    /**
     * Nothing is stored between runs, so the chain's date update has nothing to write here.
     */
    @Override
    protected void updateChainLastSyncDate() {
	// stateless process, nothing to do.
    }

    /**
     * Cancels this link's notification and then forwards the call, so one call on the first link
     * clears the notifications of the whole chain.
     */
    @Override
    public void cleanResources() {
	notificationManager.cancel(StatusBarNotificationID.ALL_BENEFICIARY_CONTRACTS_NOTIFICATION.getID());
	if (this.getNext() != null ) {
	    this.getNext().cleanResources();
	}

    }

    @Override
    public void performSynchronizing() {
	// An account without a referential id cannot be queried, so the hub call is skipped, any
	// leftover notification is cleared and the next link runs.
	if (account.getReferentialId() == null) {
	    notificationManager.cancel(StatusBarNotificationID.ALL_BENEFICIARY_CONTRACTS_NOTIFICATION.getID());
	    performNext();
	    return;
	}

	// Posted only when the screen is on; otherwise the sync runs without a visible notification.
	if(isScreenOn(context)) {
	    notificationManager.notify(StatusBarNotificationID.ALL_BENEFICIARY_CONTRACTS_NOTIFICATION.getID(), notificationBuilder.build());
	}
	UserActionsLogStrategy strategy = new UserActionsLogStrategy();
	Map<String, String> logData = logService.getBaseLogEvents(strategy);
	logData.put(UserActionsLogStrategy.DATA.ACTION_PERFORMED.getLabel(), "Start assistance contracts synchronizing process with SoldaTro Hub server side...");
	logService.finer(strategy, logService.getBaseUniqueIdentifiers(), logService.getBaseContextLog(), logData);

	HubConfiguration config = new HubConfiguration(context);
	StringBuffer _url = new StringBuffer();

	// Yields <hub
	// url>/services/AgreementRepository/actions/find_assistance_contracts/invoke?<param>={accountId};
	// the {accountId} placeholder stays literal here and is filled from the map given to exchange.
	_url.append(config.getHubRestURL()).append("/").append("services")
	    .append("/").append("AgreementRepository").append("/").append("actions")
	    .append("/").append("find_assistance_contracts").append("/").append("invoke")
	    .append("?").append(AgreementGateway.RequestParameter.DELIVERED_TO_BENEFICIARY_ACCOUNT_ID.getName()).append("=")
	    .append("{accountId}");

	try {
	    HttpHeaders headers = config.getStandardHeaders(SoldaTroApplication.FITBOARD_PLAYER.getId());
	    List<MediaType> acceptableMediaTypes = new ArrayList<MediaType>();
	    acceptableMediaTypes.add(MediaType.APPLICATION_JSON);
	    headers.setAccept(acceptableMediaTypes);

	    // A GET carries no body, so only the standard hub headers plus Accept: application/json
	    // are sent.
	    HttpEntity<String> requestEntity = new HttpEntity<String>((String)null, headers);

	    Map<String, String> map = new HashMap<String, String>();
	    // Supplies the value for the {accountId} URI template variable, which RestTemplate expands
	    // and encodes when it builds the request.
	    map.put("accountId", this.account.getReferentialId());
	    ResponseEntity<AssistanceContract[]> responseEntity = null;
	    responseEntity = config.getTemplate().exchange(_url.toString(), HttpMethod.GET, requestEntity, AssistanceContract[].class, map);
	    // Entries are stored only for a 200 with a non-empty array; a 200 with an empty array or a
	    // null body falls through to the 'without change' log.
	    if (responseEntity.getStatusCode().equals(HttpStatus.OK) &&
		responseEntity.getBody() != null && responseEntity.getBody().length > 0) {

		AssistanceContractPersistenceService services = ServiceFactory.getAssistanceContractPersistenceService(context);
		// Each contract is looked up by its id: a local copy absorbs the incoming fields through
		// merge and is updated, otherwise the entry is inserted as received. Null entries are
		// skipped.
		for(int i=0; i < responseEntity.getBody().length; i++) {
		    AssistanceContract entry = responseEntity.getBody()[i];
		    if (entry != null) {
			try {
			    AssistanceContract foundInLocalDatabase = services.findByRefId(entry.getId());
			    if (foundInLocalDatabase != null) {
				foundInLocalDatabase.merge(entry);
				services.update(foundInLocalDatabase);
			    } else {
				services.create(entry);
			    }
			} catch (IllegalArgumentException e) {
			    // Caught per entry, so one rejected contract is logged and the loop goes on with
			    // the next; any other exception escapes to the outer catch and abandons the
			    // remaining entries.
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
			    parameters.put(ExceptionsAndWarningsLogStrategy.DATA.METHOD_NAME.getLabel(), "Implementation problem because the entry assistance contract is not valid ! " + this.getClass().getName());
			    parameters.put(ExceptionsAndWarningsLogStrategy.DATA.CLASS_NAME.getLabel(), this.getClass().getName());
			    logService.error(logException, logService.getBaseUniqueIdentifiers(), logService.getBaseContextLog(), parameters);
			}
		    }
		}

		UserActionsLogStrategy successLogStrategy = new UserActionsLogStrategy();
		Map<String, String> successLogData = logService.getBaseLogEvents(successLogStrategy);
		// The count is the array length, which includes null or rejected entries, not the number
		// actually stored.
		successLogData.put(UserActionsLogStrategy.DATA.ACTION_PERFORMED.getLabel(), "End of assistance contracts read (found: " + responseEntity.getBody().length+ ") synchronized with success.");
		logService.finer(successLogStrategy, logService.getBaseUniqueIdentifiers(), logService.getBaseContextLog(), successLogData);

	    } else if (responseEntity.getStatusCode().equals(HttpStatus.PRECONDITION_FAILED)) {
		ExceptionsAndWarningsLogStrategy assertLog = new ExceptionsAndWarningsLogStrategy();
		Map<String, String> assertLogData = logService.getBaseLogEvents(assertLog);
		assertLogData.put(ExceptionsAndWarningsLogStrategy.DATA.METHOD_NAME.getLabel(), "Implementation problem because the entry parameter were not valid ! " + responseEntity.getStatusCode().getReasonPhrase());
		assertLogData.put(ExceptionsAndWarningsLogStrategy.DATA.CLASS_NAME.getLabel(), this.getClass().getName());
		logService.error(assertLog, logService.getBaseUniqueIdentifiers(), logService.getBaseContextLog(), assertLogData);
	    } else {
		UserActionsLogStrategy lightLogStrategy = new UserActionsLogStrategy();
		Map<String, String> lightLogData = logService.getBaseLogEvents(lightLogStrategy);
		lightLogData.put(UserActionsLogStrategy.DATA.ACTION_PERFORMED.getLabel(), "End of assistance contracts synchronizing process without change.");
		logService.finer(lightLogStrategy, logService.getBaseUniqueIdentifiers(), logService.getBaseContextLog(), lightLogData);
	    }
	} catch(Exception e) {
	    // Failures in the headers, the exchange or persistence land here and are logged with their
	    // stack frames concatenated; the chain still continues below.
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
	    parameters.put(ExceptionsAndWarningsLogStrategy.DATA.METHOD_NAME.getLabel(), "Implementation problem because the entry assistance contract is not valid ! " + this.getClass().getName());
	    parameters.put(ExceptionsAndWarningsLogStrategy.DATA.CLASS_NAME.getLabel(), this.getClass().getName());
	    logService.error(logException, logService.getBaseUniqueIdentifiers(), logService.getBaseContextLog(), parameters);
	}

	// Runs after every outcome of the try block, so the notification never outlives this link and
	// the next link always starts.
	notificationManager.cancel(StatusBarNotificationID.ALL_BENEFICIARY_CONTRACTS_NOTIFICATION.getID());
	performNext();
    }
}
