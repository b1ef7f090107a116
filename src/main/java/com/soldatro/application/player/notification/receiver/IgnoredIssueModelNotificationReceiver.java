/*
 * Records that the user ignored a task when its notification is dismissed. After the parent
 * receiver handles the dismissal, onReceive reads the task id and person referential id extras.
 * When both are non-empty, it asks the task persistence service to add a WILLFUL_IGNORANCE
 * behavior entry. That service gets a Firebase reference to the collaboration database, which
 * getFirebaseRef creates on first use.
 */
package com.soldatro.application.player.notification.receiver;

import android.content.Context;
import android.content.Intent;

import com.aldebex.soldatro.core.technical.hub.HubConfiguration;
import com.firebase.client.Firebase;
import com.soldatro.application.player.ServiceFactory;
import com.soldatro.core.domain.model.monitoring.measure.BehaviorActionDTO;
import com.soldatro.core.notification.receiver.NotificationDismissedReceiver;

public class IgnoredIssueModelNotificationReceiver extends NotificationDismissedReceiver {

    private Firebase firebaseRef;

    public static String taskIdExtra = "task_technical_id";
    public static String personReferentialIdExtra = "person_referential_id";

    /**
     * Extra names used by the notification action provider; they name the two extras read
     * above. The provider's "practicer id", when given, is the task's collaboration key (the
     * event data key), hence the task extra.
     */
    public static final String PERSON_REFERENTIAL_ID_EXTRA_NAME = personReferentialIdExtra;
    public static final String PRACTICER_ID_EXTRA_NAME = taskIdExtra;

    /**
     * Creates the reference lazily from the hub configuration's collaboration URL and keeps it on
     * this instance. Later calls on the same receiver reuse it, while each new receiver instance
     * builds its own.
     */
    protected Firebase getFirebaseRef(Context context) throws IllegalArgumentException {
        if (firebaseRef == null) {
            HubConfiguration hubConfiguration = new HubConfiguration(context);
            firebaseRef = new Firebase(hubConfiguration.getCollaborationDatabaseURL());
        }
        return firebaseRef;
    }

    @Override
    public void onReceive(Context context, Intent notification) {
        super.onReceive(context, notification);
        if (notification != null) {
            if (notification.getExtras() != null) {
                String taskTechnicalId = notification.getExtras().getString(taskIdExtra);
                String personReferentialId = notification.getExtras().getString(personReferentialIdExtra);
                // A missing or empty value for either extra skips the recording entirely. The last
                // argument of addBehaviorHistory is passed as null.
                if (taskTechnicalId != null && !taskTechnicalId.equals("")
                        && personReferentialId != null && !personReferentialId.equals("")) {

                    ServiceFactory.getTaskPersistenceService(context, getFirebaseRef(context))
                            .addBehaviorHistory(BehaviorActionDTO.ActionType.WILLFUL_IGNORANCE,
                                    taskTechnicalId,
                                    personReferentialId,
                                    null);

                }
            }
        }
    }

}
