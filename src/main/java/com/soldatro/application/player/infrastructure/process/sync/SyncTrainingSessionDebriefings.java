/*
 * Pulls the owner's training session debriefings from the hub, starting from the last stored sync
 * date, and stores each one locally as the first link of a chain whose next link receives the next
 * prepared workout template. The constructor checks its inputs, builds one status-bar notification
 * and links the next step. performSynchronizing shows that notification when the screen is on,
 * reads the last sync date from private preferences, posts a request message and creates or
 * updates each returned debriefing. The new date is saved only on a FOUND response; the
 * notification is then cancelled and control passes to the next link. cleanResources cancels the
 * notification and forwards cleanup down the chain, and the static NotificationManager is shared
 * by every instance, holding whichever one the latest constructor assigned.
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
import com.soldatro.application.player.infrastructure.persistence.TrainingSessionDebriefingPersistenceService;
import com.soldatro.application.player.infrastructure.process.StatusBarNotificationID;
import com.soldatro.application.player.infrastructure.traceability.LogServiceWrapper;
import com.soldatro.core.domain.model.monitoring.measure.TrainingSessionDebriefingDTO;
import com.soldatro.core.domain.model.profiling.UserAccountDTO;
import com.soldatro.core.event.WorkoutDebriefingsFromRequestMessage;
import com.soldatro.core.integration.SoldaTroApplication;
import com.soldatro.core.util.TimeConverter;
import com.soldatro.infrastructure.traceability.ExceptionsAndWarningsLogStrategy;
import com.soldatro.infrastructure.traceability.UserActionsLogStrategy;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

import unnamed.SyncPreferenceKeys;

/**
 * {@link AbstractResponsibilityChainContributor} implementation.
 * Only to synchronize machine with all training session debriefings posted and registered in SoldaTro Hub server side.
 * This class follow GRASP <b>Controller</b> (GRASP - Architectural Pattern) because it manages system event to
 * synchronize all determined data with SoldaTro Hub server side.
 */
public class SyncTrainingSessionDebriefings extends AbstractResponsibilityChainContributor {

    /**
     * Keep the owner of data you want to synchronize.
     */
    private UserAccountDTO owner;

    /**
     * The android application context.
     */
    private Context context;

    /**
     * Notification Builder engine.
     */
    private Notification.Builder notificationBuilder;
    /**
     * Notification Manager engine.
     */
    private static NotificationManager notificationManager;

    /**
     * Technical log Service.
     */
    private LogServiceWrapper logService;

    /**
     * Default constructor.
     *
     * @param context            the Android {@link Context} application.
     * @param ownerOfDatasToSync the owner of data you want to synchronize.
     */
    public SyncTrainingSessionDebriefings(Context context, UserAccountDTO ownerOfDatasToSync) throws IllegalArgumentException {
        // Both checks run before any field is assigned, so a link with a null context or owner is
        // never built or chained.
        if (context == null) {
            throw new IllegalArgumentException("Context parameter must be defined !");
        }
        // Only the owner itself is checked here; performSynchronizing later calls getIdentity() on
        // it without a null check, so the identity must also be present.
        if (ownerOfDatasToSync == null) {
            throw new IllegalArgumentException("ownerOfDatasToSync parameter must not be null !");
        }
        this.context = context;
        this.owner = ownerOfDatasToSync;

        // Technical log service for FitPlayer Android application.
        logService = LogServiceWrapper.getInstance(this.context);

        // Notification engines.
        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The builder is set up once and rebuilt on each run; setProgress(0, 0, true) shows an
        // indeterminate bar, and setOngoing(false) lets the user dismiss it.
        this.notificationBuilder = new Notification.Builder(this.context);
        this.notificationBuilder.setContentTitle(this.context.getResources().getString(R.string.sync_down_all_data_notification_title))
                .setSmallIcon(R.drawable.ic_launcher_low)
                .setLargeIcon(BitmapFactory.decodeResource(this.context.getResources(), R.drawable.player_icon))
                .setPriority(Notification.PRIORITY_MIN)
                .setProgress(0, 0, true)
                .setOngoing(false)
                .setTicker(this.context.getResources().getString(R.string.sync_down_all_data_notification_message));

        // Set the next responsibility of process...
        setNext(new ReceiveNextPreparedWorkoutTemplateToPerform(this.context, this.owner));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void cleanResources() {
        // Stop the sync down notification display.
        notificationManager.cancel(StatusBarNotificationID.ALL_BUSINESS_DATA_NOTIFICATION.getID());

        // Cleanup moves down the chain one link at a time, and the null check ends it at the last
        // link.
        if (this.getNext() != null) {
            this.getNext().cleanResources();
        }
    }

    /**
     * Link to SoldaTro Hub server side to synchronize the {@link TrainingSessionDebriefingDTO}.
     */
    @Override
    public void performSynchronizing() {
        // With no referential id there is no owner key to put in the request message, so the whole
        // exchange is skipped, but performNext at the end still runs.
        if (this.owner.getIdentity().getReferentialId() != null) {
            // The notification is posted only while the screen is on, but it is cancelled
            // afterwards in every case, which does nothing if it was never shown.
            if (isScreenOn(this.context)) {
                notificationManager.notify(StatusBarNotificationID.ALL_BUSINESS_DATA_NOTIFICATION.getID(),
                        this.notificationBuilder.build());
            }

            // Log : Trace synchronizing process start
            UserActionsLogStrategy _strategy = new UserActionsLogStrategy();
            // The base events map is filled with one ACTION_PERFORMED entry and logged at finer
            // level to mark the start.
            Map<String, String> _events = this.logService.getBaseLogEvents(_strategy);
            _events.put(UserActionsLogStrategy.DATA.ACTION_PERFORMED.getLabel(), "Start training session debriefings synchronizing process with SoldaTro Hub server side...");
            this.logService.finer(_strategy, this.logService.getBaseUniqueIdentifiers(), this.logService.getBaseContextLog(), _events);

            // LAST_SYNC_DATE is written later in this method with the same formatter from
            // RequestParameterHelper, so reading and writing must keep using one format.
            SharedPreferences _settings = this.context.getSharedPreferences(SyncPreferenceKeys.PREFERENCES_FILE, Context.MODE_PRIVATE);
            // Query the last date of sync down of all data.
            String lastSyncDownDataStr = _settings.getString(SyncPreferenceKeys.LAST_SYNC_DATE, "");

            DateFormat df = RequestParameterHelper.getDateFormatter();
            Date lastSyncDownDataDate = null;
            // A missing key also yields the "" default, and then lastSyncDownDataDate stays null
            // and is passed as null in the request message.
            if (lastSyncDownDataStr != null && !lastSyncDownDataStr.equals("")) {
                try {
                    // If parsing fails, the error is logged, the date stays null and the sync goes
                    // on as if no date had been stored.
                    lastSyncDownDataDate = df.parse(lastSyncDownDataStr);
                } catch (ParseException e1) {
                    // Part of technical exception log...
                    ExceptionsAndWarningsLogStrategy _strategyEx = new ExceptionsAndWarningsLogStrategy();
                    Map<String, String> eventsEx = this.logService.getBaseLogEvents(_strategyEx);

                    // The stack frames are joined with no separator between them to form one log
                    // value.
                    StackTraceElement[] ste = e1.getStackTrace();
                    StringBuffer sbuffer = new StringBuffer();
                    if (ste != null && ste.length > 0) {
                        for (int i = 0; i < ste.length; i++) {
                            sbuffer.append(ste[i].toString());
                        }
                        eventsEx.put(ExceptionsAndWarningsLogStrategy.DATA.EXCEPTION_STACK.getLabel(), sbuffer.toString());
                    }
                    eventsEx.put(ExceptionsAndWarningsLogStrategy.DATA.CLASS_NAME.getLabel(), this.getClass().getName());
                    // The METHOD_NAME slot carries a description of the problem rather than a
                    // method name.
                    eventsEx.put(ExceptionsAndWarningsLogStrategy.DATA.METHOD_NAME.getLabel(), "IMPLEMENTATION PROBLEM : invalid stored date format in preferences object in implementation !");
                    this.logService.error(_strategyEx, this.logService.getBaseUniqueIdentifiers(), this.logService.getBaseContextLog(), eventsEx);
                }
            }

            // The time is captured before the request goes out, so the date saved afterwards is
            // never later than the moment the server was queried.
            Date toSyncDate = TimeConverter.getNow();

            final HubConfiguration hubConfiguration = new HubConfiguration(this.context);
            final StringBuffer syncDownLocation = new StringBuffer();
            // The address is the hub's base REST URL followed by
            // /services/motivation/actions/find_workout_debriefings/invoke.
            syncDownLocation.append(hubConfiguration.getHubRestURL())
                    .append("/services")
                    .append("/motivation")
                    .append("/actions/find_workout_debriefings")
                    .append("/invoke");

            // Any exception from the exchange, or one that escapes the item loop, is caught by the
            // catch-all below; the date is then left unchanged, but the notification is still
            // cancelled and the chain continues.
            try {
                WorkoutDebriefingsFromRequestMessage message = new WorkoutDebriefingsFromRequestMessage(
                        this.owner.getIdentity().getReferentialId(), lastSyncDownDataDate);
                HttpEntity<?> requestEntity;
                // The standard hub headers are requested for the player application id, and their
                // Accept list is then replaced by JSON alone.
                HttpHeaders headers = hubConfiguration.getStandardHeaders(SoldaTroApplication.FITBOARD_PLAYER.getId());


                List<MediaType> mediaTypes = new ArrayList<MediaType>();
                mediaTypes.add(MediaType.APPLICATION_JSON);

                // Set all accept type to json.
                headers.setAccept(mediaTypes);

                // The request message becomes the POST body, sent with the headers prepared above.
                requestEntity = new HttpEntity<Object>(message, headers);

                final ResponseEntity<WorkoutDebriefingsFromRequestMessage> response =
                        hubConfiguration.getTemplate().exchange(
                                syncDownLocation.toString(), // Server side absolute location.
                                HttpMethod.POST, // Request method to use.
                                requestEntity,
                                WorkoutDebriefingsFromRequestMessage.class);

                // Only a FOUND status with a body and a non-null list is processed; an empty list
                // still passes this test and moves the sync date forward.
                if (response.getStatusCode().equals(HttpStatus.FOUND)
                        && response.getBody() != null
                        && response.getBody().getFoundWorkoutDebriefings() != null) {

                    // It's founded.
                    TrainingSessionDebriefingPersistenceService persistanceService =
                            ServiceFactory.getTrainingSessionDebriefingPersistenceService(this.context);
                    // Each debriefing gets its own try, so an IllegalArgumentException skips only
                    // that entry. Any other exception from update or create leaves the loop, drops
                    // the remaining entries and skips the date update.
                    for (TrainingSessionDebriefingDTO foundDebriefingDTO : response.getBody().getFoundWorkoutDebriefings()) {
                        try {
                            // Claim ownership of workout of synchronized debriefing.
                            if (foundDebriefingDTO.getExecutedTraining() == null) {
                                // Ownership is set on the executed training, so a debriefing
                                // without one cannot be stored and is rejected.
                                throw new IllegalArgumentException("IMPLEMENTATION PROBLEM : Debriefing's training session performed must be defined !");
                            }
                            // The referential id, together with the technical identifier, is
                            // passed to update to find the local counterpart.
                            if (foundDebriefingDTO.getReferentialTrainingSessionDebriefingID() != null) {

                                // Fix owner of debriefing. All persisted debriefing should not have null owner.
                                foundDebriefingDTO.getExecutedTraining().setPracticer(this.owner.getIdentity());

                                // Lets see if we have to create or update due to the counterpart.
                                Object createdObject = persistanceService.update(
                                        foundDebriefingDTO,
                                        foundDebriefingDTO.getTechnicalIdentifier(),
                                        foundDebriefingDTO.getReferentialTrainingSessionDebriefingID(),
                                        this.context);
                                // A null result from update leads to create, so update followed by
                                // create acts as an upsert for each returned debriefing.
                                if (createdObject == null) {
                                    // The counter part was not founded, so, lets create the debriefing.
                                    // Create it in embedded persistent storage.
                                    persistanceService.create(foundDebriefingDTO, this.context);
                                }
                            } else {
                                // Entries without a referential id are rejected here, then logged
                                // and skipped by the catch below.
                                throw new IllegalArgumentException("IMPLEMENTATION PROBLEM : the referential debriefing ID must always exist !");
                            }
                        } catch (IllegalArgumentException iae) {
                            // Part of technical exception log...
                            ExceptionsAndWarningsLogStrategy _strategyEx = new ExceptionsAndWarningsLogStrategy();
                            // The raw Map takes the same kind of keys and values as the typed maps
                            // used elsewhere in this method.
                            Map eventsEx = this.logService.getBaseLogEvents(_strategyEx);
                            StackTraceElement[] ste = iae.getStackTrace();
                            StringBuffer sbuffer = new StringBuffer();
                            if (ste != null && ste.length > 0) {
                                for (int i = 0; i < ste.length; i++) {
                                    sbuffer.append(ste[i].toString());
                                }
                                eventsEx.put(ExceptionsAndWarningsLogStrategy.DATA.EXCEPTION_STACK.getLabel(), sbuffer.toString());
                            }
                            // METHOD_NAME again carries a message, here with the class name
                            // appended to it.
                            eventsEx.put(ExceptionsAndWarningsLogStrategy.DATA.METHOD_NAME.getLabel(), "Implementation problem because the entry assistance contract is not valid ! " + this.getClass().getName());
                            eventsEx.put(ExceptionsAndWarningsLogStrategy.DATA.CLASS_NAME.getLabel(), this.getClass().getName());
                            this.logService.error(_strategyEx, this.logService.getBaseUniqueIdentifiers(), this.logService.getBaseContextLog(), eventsEx);
                        }

                    }

                    // The sync data responded from server side means that all data have been
                    // processed, and now we can set the sync date.
                    SharedPreferences.Editor editor = _settings.edit();
                    // The date is saved after the loop even when the per-item catch skipped some
                    // entries, and it is formatted with the same DateFormat used to parse it.
                    editor.putString(SyncPreferenceKeys.LAST_SYNC_DATE, df.format(toSyncDate));
                    // apply updates the in-memory preferences at once and writes them to disk in
                    // the background, so the method does not wait for storage.
                    editor.apply();

                    // Log : Trace synchronizing process end
                    UserActionsLogStrategy _strategy2 = new UserActionsLogStrategy();
                    Map _events2 = this.logService.getBaseLogEvents(_strategy2);
                    _events2.put(UserActionsLogStrategy.DATA.ACTION_PERFORMED.getLabel(),
                            "End of " + response.getBody().getFoundWorkoutDebriefings().size() + " training session debriefings synchronized.");
                    this.logService.finer(_strategy2, this.logService.getBaseUniqueIdentifiers(), this.logService.getBaseContextLog(), _events2);

                } else if (response.getStatusCode().equals(HttpStatus.BAD_REQUEST)) {
                    // Log : Trace invalid request
                    ExceptionsAndWarningsLogStrategy _strategyEx = new ExceptionsAndWarningsLogStrategy();
                    Map eventsEx = this.logService.getBaseLogEvents(_strategyEx);
                    // The log entry records the reason phrase of the 400 status, and the stored
                    // sync date is left unchanged.
                    eventsEx.put(ExceptionsAndWarningsLogStrategy.DATA.METHOD_NAME.getLabel(), "Implementation problem because the entry parameter were not valid ! " + response.getStatusCode().getReasonPhrase());
                    eventsEx.put(ExceptionsAndWarningsLogStrategy.DATA.CLASS_NAME.getLabel(), this.getClass().getName());
                    this.logService.error(_strategyEx, this.logService.getBaseUniqueIdentifiers(), this.logService.getBaseContextLog(), eventsEx);
                } else {
                    // Log : Trace synchronizing process end without change
                    UserActionsLogStrategy _strategy3 = new UserActionsLogStrategy();
                    Map _events3 = this.logService.getBaseLogEvents(_strategy3);
                    // Any other status, or a FOUND response with no body or a null list, ends here
                    // without touching the stored sync date.
                    _events3.put(UserActionsLogStrategy.DATA.ACTION_PERFORMED.getLabel(), "End of training session debriefings synchronizing process without change.");
                    this.logService.finer(_strategy3, this.logService.getBaseUniqueIdentifiers(), this.logService.getBaseContextLog(), _events3);
                }
            } catch (Exception re) {
                // Part of technical exception log...
                ExceptionsAndWarningsLogStrategy _strategyEx = new ExceptionsAndWarningsLogStrategy();
                Map<String, String> eventsEx = this.logService.getBaseLogEvents(_strategyEx);
                // This catch-all logs the stack the same way the parse-failure handler above does.
                StackTraceElement[] ste = re.getStackTrace();
                StringBuffer sbuffer = new StringBuffer();
                if (ste != null && ste.length > 0) {
                    for (int i = 0; i < ste.length; i++) {
                        sbuffer.append(ste[i].toString());
                    }
                    eventsEx.put(ExceptionsAndWarningsLogStrategy.DATA.EXCEPTION_STACK.getLabel(), sbuffer.toString());
                }
                eventsEx.put(ExceptionsAndWarningsLogStrategy.DATA.CLASS_NAME.getLabel(), this.getClass().getName());
                // Both CLASS_NAME and METHOD_NAME hold the class name in this handler.
                eventsEx.put(ExceptionsAndWarningsLogStrategy.DATA.METHOD_NAME.getLabel(), this.getClass().getName());
                this.logService.error(_strategyEx, this.logService.getBaseUniqueIdentifiers(), this.logService.getBaseContextLog(), eventsEx);
            }

            // Stop the sync down notification display.
            notificationManager.cancel(StatusBarNotificationID.ALL_BUSINESS_DATA_NOTIFICATION.getID());
        }
        // This runs whatever happened above, including when the owner had no referential id, so
        // later links run unless an exception escapes the steps before the try.
        this.performNext();
    }

    /*
     * {@inheritDoc}
     */
    @Override
    protected void updateChainLastSyncDate() {
    }
}
