/*
 * Fetches from the hub server the next prepared assessment workout template for the owner, stores
 * it locally as an activity to perform, and then hands control to the next contributor of the
 * synchronization chain. The constructor checks its inputs and prepares a status bar notification;
 * performSynchronizing shows that notification while it works, sends one GET request, builds a
 * readable description from the returned template, persists a new record unless the returned
 * debriefing is already stored, and cancels the notification. When the owner has no referential
 * id, nothing is fetched and only performNext runs. cleanResources cancels the same notification
 * and then passes the cleanup down the chain.
 */
package com.soldatro.application.player.infrastructure.process.sync;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;

import com.aldebex.soldatro.core.technical.hub.HubConfiguration;
import com.aldebex.soldatro.core.technical.process.AbstractResponsibilityChainContributor;
import com.soldatro.application.hub.api.TrainingGateway;
import com.soldatro.application.player.R;
import com.soldatro.application.player.ServiceFactory;
import com.soldatro.application.player.infrastructure.process.StatusBarNotificationID;
import com.soldatro.application.player.infrastructure.traceability.LogServiceWrapper;
import com.soldatro.application.player.utils.RenderingHelper;
import com.soldatro.core.domain.model.ToPerformActivityModel;
import com.soldatro.core.domain.model.profiling.UserAccountDTO;
import com.soldatro.core.domain.model.templating.TrainingSessionDebriefingTemplate;
import com.soldatro.core.domain.model.training.TestWorkoutToPerformActivityModel;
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

public class ReceiveNextPreparedAssessmentWorkoutTemplateToPerform extends AbstractResponsibilityChainContributor {

    /** Service wrapper which trace the process logs. */
    private LogServiceWrapper logService;
    /** Mobile application context. */
    private Context context;
    /** Owner of the process datas to sync. */
    private UserAccountDTO owner;
    /** Service which provide visual component to handle the Android status bar. */
    private static NotificationManager notificationManager;
    /** Builder of Notifications that are shown in the status bar. */
    private Notification.Builder notificationBuilder;

    /**
     * Default constructor.
     * 
     * @param context
     *            {@code Context} which contains the global context information about the application environment. It's also a handle to the
     *            system services.
     * @param owner
     *            Owner of the datas to sync.
     * @throws IllegalArgumentException
     *             if input parameter are not set as mandatory.
     */
    public ReceiveNextPreparedAssessmentWorkoutTemplateToPerform(final Context context, final UserAccountDTO owner)
            throws IllegalArgumentException {
        // The parent constructor runs before the checks, so a rejected argument still throws only
        // after the chain base is initialized.
        super();
        // Let's check validity of input parameters
        if (context == null) {
            // Both arguments are mandatory because every later step reads the context for
            // resources and services and the owner for its referential id.
            throw new IllegalArgumentException("Context parameter must be defined !");
        }

        // Only a null owner is rejected here; an owner whose identity has no referential id is
        // accepted and simply skips the fetch in performSynchronizing.
        if (owner == null) {
            throw new IllegalArgumentException("ownerOfDataToSync parameter must not be null !");
        }
        // Let's initialize all internal resources
        this.context = context;
        // The owner reference is kept as given, so the referential id is read at sync time rather
        // than at construction time.
        this.owner = owner;
        // The log wrapper is obtained from the context once and reused by every logging step of
        // this contributor.
        logService = LogServiceWrapper.getInstance(this.context);
        // The notification manager is a static field, so each new instance overwrites it and all
        // instances share the manager from the most recent construction.
        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The builder is configured once here and rebuilt into a Notification on each sync, so
        // every sync shows the same title, icons and ticker.
        notificationBuilder = new Notification.Builder(this.context);
        // setProgress(0, 0, true) asks Android for an indeterminate progress bar, PRIORITY_MIN
        // keeps the notification low in the shade, and setOngoing(false) lets the user dismiss it.
        notificationBuilder.setContentTitle(this.context.getResources().getString(R.string.generic_notification_title))
                .setSmallIcon(R.drawable.fm_statusbar_icon).setLargeIcon(BitmapFactory.decodeResource(this.context.getResources(), R.drawable.fm_notification_large_icon)).setPriority(Notification.PRIORITY_MIN)
                    .setProgress(0, 0, true).setOngoing(false).setTicker(this.context.getResources().getString(R.string.fetching_ticket));
    }

    /**
     * Delegate responsibility to the next process chain.
     * 
     * {@link AbstractResponsibilityChainContributor#cleanResources()}
     */
    @Override
    public void cleanResources() {
        // Let's clean the notification
        notificationManager.cancel(StatusBarNotificationID.ALL_BUSINESS_DATA_NOTIFICATION.getID());
        // Cleanup cascades down the chain, so calling it on the first contributor reaches every
        // following contributor whose cleanResources also forwards it.
        if (this.getNext() != null) {
            this.getNext().cleanResources();
        }
    }

    /**
     * Main goal of the chain entry point : Let's execute regarding the system state the whole process in charge to retrieve the next planned
     * assessment workout template from the SoldaTroHub application server. After this call, if there is a planned assessment workout
     * template, a new record will be inserted in the local data storage if and only if this record doesn't already exists. The status bar
     * notification shown during the process is cleaned at its end.
     */
    @Override
    public void performSynchronizing() {
        // Stays false unless a stored debriefing with the returned id is found; it decides both
        // whether the description is built and whether a record is inserted.
        boolean alreadyExists = false;
        
        // First let's check if the user is already recognized on the server side
        if (owner.getIdentity().getReferentialId() != null) {

            // First let's set the feedback on the Android status bar
            if(isScreenOn(context))
            	notificationManager.notify(StatusBarNotificationID.ALL_BUSINESS_DATA_NOTIFICATION.getID(), notificationBuilder.build());

            // Read before the request so the same localized text can be used as the label of the
            // inserted record.
            final String notificationMsg = context.getResources().getString(R.string.next_assessment_workout_market_read_to_perform);

            // The start of the read is logged before any network access, so the log shows the
            // attempt even if the request then fails.
            UserActionsLogStrategy userActionLog = new UserActionsLogStrategy();
            Map<String, String> userActionLogDatas = logService.getBaseLogEvents(userActionLog);
            userActionLogDatas.put(UserActionsLogStrategy.DATA.ACTION_PERFORMED.getLabel(),
                    "Read next prepared assessment workout template to perform...");
            logService.finer(userActionLog, logService.getBaseUniqueIdentifiers(), logService.getBaseContextLog(), userActionLogDatas);

            // Any exception from the request, the parsing or the persistence lands in the catch
            // below, and the notification is still cancelled and performNext still runs
            // afterwards.
            try {
                // Set up the remote web service URL
                HubConfiguration hubConfiguration = new HubConfiguration(context);
                // The {personId} placeholder stays literal in the string; the exchange call
                // expands it from the uriParameters map, which must hold a value under exactly
                // that key.
                StringBuffer endPoint = new StringBuffer().append(hubConfiguration.getHubRestURL()).append("/services")
                        .append("/training").append("/actions/receive_next_assessmentworkout_to_perform").append("/invoke")
                        .append("?").append(TrainingGateway.RequestParameter.PERSON_REFERENTIAL_ID.getName()).append("=")
                        .append("{personId}");
                // Standard hub headers are built for the player application id, and the Accept
                // header is then replaced so only JSON is requested.
                HttpHeaders requestHeaders = hubConfiguration.getStandardHeaders(SoldaTroApplication.FITBOARD_PLAYER.getId());
                List<MediaType> acceptableMediaTypes = new ArrayList<MediaType>();
                acceptableMediaTypes.add(MediaType.APPLICATION_JSON);
                requestHeaders.setAccept(acceptableMediaTypes);
                // The entity carries headers only, since the GET request has no body.
                HttpEntity<?> requestEntity = new HttpEntity<Object>(requestHeaders);
                // Bind all URL parameters in a bag of parameters
                Map<String, String> uriParameters = new HashMap<String, String>();
                // This key must match the placeholder name in the endpoint; a mismatch would leave
                // the URI variable unresolved.
                uriParameters.put("personId", owner.getIdentity().getReferentialId());

                // The response body is mapped straight to TrainingSessionDebriefingTemplate, so
                // the server answer must match that type's shape.
                ResponseEntity<TrainingSessionDebriefingTemplate> reponse = hubConfiguration.getTemplate().exchange(endPoint.toString(),
                        HttpMethod.GET, requestEntity, TrainingSessionDebriefingTemplate.class, uriParameters);
                // Only HTTP 302 FOUND with a non-null body counts as a template to store; any
                // other success code, including 200, falls into the final branch that only logs.
                if (reponse.getStatusCode().equals(HttpStatus.FOUND) && reponse.getBody() != null) {
                    // First check if the local data storage have already this activity to perform
                    TrainingSessionDebriefingTemplate data = reponse.getBody();
                    // The record is created before the existence check so its practicer id is set
                    // on every path that later persists it.
                    TestWorkoutToPerformActivityModel toInsert = new TestWorkoutToPerformActivityModel();
                    toInsert.setPracticerPersonReferentialId(owner.getIdentity().getReferentialId());
                    // When the template has no debriefing to return, alreadyExists stays false and
                    // the record is still inserted, but without planned date, duration or
                    // description.
                    if (data.getTrainingSessionDebriefingToReturn() != null) {
                    	// A debriefing without an id cannot be looked up, so it is treated as new.
                    	if (data.getTrainingSessionDebriefingToReturn().getId() != null) {
                    		alreadyExists = ServiceFactory.getTrainingSessionDebriefingPersistenceService(context).isExist(data
                                    .getTrainingSessionDebriefingToReturn().getId());
                    	}
                        // Planning details need the executed training; without it the record is
                        // still inserted with no date, duration or description.
                        if (!alreadyExists && data.getTrainingSessionDebriefingToReturn().getExecutedTraining() != null) {
                            toInsert.setPlanedAt(data.getTrainingSessionDebriefingToReturn().getExecutedTraining().getBookingDate());
                            toInsert.setPlanedDurationInMin(data.getTrainingSessionDebriefingToReturn().getExecutedTraining()
                                    .getTotalTimeDurationInMinutesToExecute());
                            // The description is built from up to two parts: an exercise count
                            // part and a manager name part.
                            StringBuffer messageBuffer = new StringBuffer();
                            // Without a manager the buffer stays empty, so the stored description
                            // is an empty string.
                            if (data.getTrainingSessionDebriefingToReturn().getManagedBy() != null) {

                                // For example, 3 planned exercises pick the plural part1 text, 1
                                // picks the alternate singular text, and 0 appends nothing.
                                int totalExercices = data.getTrainingSessionDebriefingToReturn().getExecutedTraining().totalPlanedExercises();
                                if (totalExercices > 0) {
                                    if (totalExercices > 1) {
                                        messageBuffer.append(context.getString(R.string.activity_to_perform_description_part1, totalExercices));
                                    } else {
                                        messageBuffer.append(context.getString(R.string.activity_to_perform_description_part1_alternate,
                                                totalExercices));
                                    }
                                }

                                // A manager without a first name adds no name part, leaving at
                                // most the exercise count text.
                                if (data.getTrainingSessionDebriefingToReturn().getManagedBy().getFirstName() != null) {

                                    // A non-empty buffer means a count part was written, so the
                                    // name is added as a continuation; an empty buffer, for
                                    // example 0 exercises, uses the standalone nomessage text
                                    // instead.
                                    if (messageBuffer.length() > 0) {
                                        // The continuation wording follows the same plural rule as
                                        // the count part, so both halves of the sentence agree in
                                        // number.
                                        if (totalExercices > 1) {
                                            messageBuffer.append(context
                                                    .getString(R.string.activity_to_perform_description_part2, RenderingHelper
                                                            .capitalizeFirstLetter(data.getTrainingSessionDebriefingToReturn().getManagedBy()
                                                                    .getFirstName()),
                                            data.getTrainingSessionDebriefingToReturn().getManagedBy().getLastName() != null ? RenderingHelper
                                            		.capitalizeFirstLetter(data.getTrainingSessionDebriefingToReturn().getManagedBy().getLastName()) : ""));
                                        } else {
                                            // Singular continuation, used when exactly one
                                            // exercise was counted.
                                            messageBuffer.append(context
                                                    .getString(R.string.activity_to_perform_description_part2_alternate, RenderingHelper
                                                            .capitalizeFirstLetter(data.getTrainingSessionDebriefingToReturn().getManagedBy()
                                                                    .getFirstName()),
                                            data.getTrainingSessionDebriefingToReturn().getManagedBy().getLastName() != null ? RenderingHelper
                                            		.capitalizeFirstLetter(data.getTrainingSessionDebriefingToReturn().getManagedBy().getLastName()) : ""));
                                        }
                                    } else {
                                        // A missing last name is replaced by an empty string, so
                                        // the format receives two arguments on every path.
                                        messageBuffer.append(context.getString(R.string.activity_to_perform_description_nomessage,
                                                RenderingHelper.capitalizeFirstLetter(data.getTrainingSessionDebriefingToReturn()
                                                        .getManagedBy().getFirstName()),
                                                data.getTrainingSessionDebriefingToReturn().getManagedBy().getLastName() != null ? RenderingHelper
                                                		.capitalizeFirstLetter(data.getTrainingSessionDebriefingToReturn().getManagedBy()
                                                                .getLastName()) : ""));
                                    }

                                }
                            }

                            // The description is set only on this path, so records inserted
                            // through the earlier fallbacks carry none.
                            toInsert.setDescription(messageBuffer.toString());
                        }
                    }

                    // Insertion is skipped silently when the debriefing is already stored, which
                    // keeps repeated syncs from creating duplicate activities.
                    if (!alreadyExists) {
                        toInsert.setSubject(data);
                        // The subject referential id is the template id, whereas the existence
                        // check above uses the id of the debriefing to return.
                        toInsert.setSubjectReferentialId(data.getId());
                        // Every inserted record gets the same localized label read before the
                        // request.
                        toInsert.setLabel(notificationMsg);
                        // Finally persist the activity to perform in the local data storage
                        ToPerformActivityModel dbEntry = ServiceFactory.getActivityToPerformPersistenceService(context).create(toInsert);
                        // A fresh log strategy and data map are used so entries from the start
                        // message are not carried into the end message.
                        userActionLog = new UserActionsLogStrategy();
                        userActionLogDatas = logService.getBaseLogEvents(userActionLog);
                        // A null result from create is reported as not persisted, but the chain
                        // continues either way.
                        if (dbEntry != null) {
                            userActionLogDatas.put(UserActionsLogStrategy.DATA.ACTION_PERFORMED.getLabel(),
                                    "End of next assessment workout template read (id: " + reponse.getBody().getId()
                                            + ") synchronized with success.");
                        } else {
                            // The template id from the response body is included so a failed
                            // insert can be traced to the server record.
                            userActionLogDatas.put(UserActionsLogStrategy.DATA.ACTION_PERFORMED.getLabel(),
                                    "End of next assessment workout template read (id: " + reponse.getBody().getId()
                                            + ") not synchronized because not persisted in local database.");
                        }
                        // Logged only when an insert was attempted; an already existing debriefing
                        // produces no end message.
                        logService.finer(userActionLog, logService.getBaseUniqueIdentifiers(), logService.getBaseContextLog(),
                                userActionLogDatas);
                    }

                } else if (reponse.getStatusCode().equals(HttpStatus.BAD_REQUEST)) {
                    // A 400 answer is logged as an error and not retried; the chain still moves
                    // on.
                    ExceptionsAndWarningsLogStrategy logStrategy = new ExceptionsAndWarningsLogStrategy();
                    Map<String, String> datas = logService.getBaseLogEvents(logStrategy);
                    // The explanation and reason phrase are stored under the method name key of
                    // the log data.
                    datas.put(ExceptionsAndWarningsLogStrategy.DATA.METHOD_NAME.getLabel(),
                            "Implementation problem because the entry parameter were not valid ! " + reponse.getStatusCode().getReasonPhrase());
                    // The class name is recorded so the error can be traced to this contributor.
                    datas.put(ExceptionsAndWarningsLogStrategy.DATA.CLASS_NAME.getLabel(), this.getClass().getName());
                    // No exception is thrown here, so the error is visible only in the log.
                    logService.error(logStrategy, logService.getBaseUniqueIdentifiers(), logService.getBaseContextLog(), datas);
                } else {
                    // Any other response: nothing to do, only log it
                    userActionLog = new UserActionsLogStrategy();
                    // Statuses other than 302 and 400 end the read without storing anything.
                    userActionLogDatas = logService.getBaseLogEvents(userActionLog);
                    // This message is the only trace of such responses, since their status code is
                    // not recorded.
                    userActionLogDatas.put(UserActionsLogStrategy.DATA.ACTION_PERFORMED.getLabel(),
                            "End of next assessment workout template read process without change.");
                    // Logged at the same finer level as the other user action messages of this
                    // process.
                    logService.finer(userActionLog, logService.getBaseUniqueIdentifiers(), logService.getBaseContextLog(), userActionLogDatas);
                }

            } catch (Exception e) {

                // Exceptions whose message is null are caught but not logged at all.
                if (e.getMessage() != null) {
                    // The error entry carries the stack trace and class name but not the exception
                    // message itself.
                    ExceptionsAndWarningsLogStrategy logStrategy = new ExceptionsAndWarningsLogStrategy();
                    Map<String, String> datas = logService.getBaseLogEvents(logStrategy);
                    // Each stack frame is turned into text and appended to a single string.
                    StackTraceElement[] stack = e.getStackTrace();
                    StringBuffer builder = new StringBuffer();
                    if (stack != null && stack.length > 0) {
                        for (int i = 0; i < stack.length; i++) {
                            // Frames are appended with no separator between them, so the logged
                            // stack is one continuous string.
                            builder.append(stack[i].toString());
                        }
                        // The stack key is added only when at least one frame exists.
                        datas.put(ExceptionsAndWarningsLogStrategy.DATA.EXCEPTION_STACK.getLabel(), builder.toString());
                    }
                    // Only the class name is recorded here, not the method name.
                    datas.put(ExceptionsAndWarningsLogStrategy.DATA.CLASS_NAME.getLabel(), this.getClass().getName());
                    // After logging, control leaves the catch so the notification is cancelled and
                    // performNext still runs.
                    logService.error(logStrategy, logService.getBaseUniqueIdentifiers(), logService.getBaseContextLog(), datas);
                }

            }
            // Let's clean the status bar notification as the chain goes on
            notificationManager.cancel(StatusBarNotificationID.ALL_BUSINESS_DATA_NOTIFICATION.getID());
        }
        // Trigger next process after that
        this.performNext();
    }

    /**
     * No impact in this process so overriding the method with nothing inside.
     * 
     * @see AbstractResponsibilityChainContributor#updateChainLastSyncDate()
     */
    @Override
    protected void updateChainLastSyncDate() {
    }

}
